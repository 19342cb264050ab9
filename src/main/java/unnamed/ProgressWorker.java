package unnamed;

public class ProgressWorker extends Thread
{
    private Cancellable task;

    public ProgressWorker(Cancellable paramRunnable)
    {
        task = paramRunnable;
        setPriority(Thread.MIN_PRIORITY);
    }

    public void run()
    {
        task.execute();
    }
}
