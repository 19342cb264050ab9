package unnamed;

/**
 * Base of every event an EventDispatcher sends to its observers.
 */
public class AppEvent {
}
