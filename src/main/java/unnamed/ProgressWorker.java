/*
 * Runs one Cancellable task's execute on its own thread at the lowest priority.
 */
package unnamed;

public class ProgressWorker extends Thread
{
    private Cancellable task;

    public ProgressWorker(Cancellable task)
    {
        this.task = task;
        setPriority(Thread.MIN_PRIORITY);
    }

    public void run()
    {
        task.execute();
    }
}
