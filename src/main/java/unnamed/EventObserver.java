package unnamed;

/**
 * Receives the events of the EventDispatcher it is registered with.
 */
public interface EventObserver {

    /**
     * Called for each event dispatched, with the sender as source.
     */
    public void onEvent(EventSource source, AppEvent event);
}
