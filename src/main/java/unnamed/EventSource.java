package unnamed;

/**
 * The sender of an event, as its observers see it.
 */
public interface EventSource {
}
