package unnamed;

public class ProgressWorker extends Thread
{
    private Cancellable task;

    public ProgressWorker(Cancellable paramRunnable)
    {
        task = paramRunnable;
        // Priority 1 is Thread.MIN_PRIORITY, the lowest.
        setPriority(1);
    }

    public void run()
    {
        task.execute();
    }
}
