package unnamed;

/**
 * Work that a ProgressWorker runs on its own thread.
 */
public interface Cancellable {

    /**
     * Runs the work on the thread of the ProgressWorker that holds it.
     */
    public void execute();
}
