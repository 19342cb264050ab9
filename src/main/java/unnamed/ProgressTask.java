package unnamed;

/**
 * A task that builds the file list screen on a background thread and
 * dispatches it.
 */
public class ProgressTask extends EventDispatcher implements Runnable
{
	private static Logger logger = Logger.getLogger(ProgressTask.class);

	private int stage = 0;

	public void start()
	{
		new Thread(this).start();
	}

	public void run()
	{
		// The stage moves to 1 after one pass, so a second run() does nothing.
		switch (stage)
		{
			case 0:
				TreeNode root;
				try
				{
					// Any failure resolving the configured root falls back to a generated root, so
					// a screen is always dispatched.
					root = FileEntry.forPath(Config.getRootPath());
				}
				catch (Exception ex)
				{
					root = FallbackFactory.getInstance();
				}

				// Show the file list for the root
				FileListScreen flf = new FileListScreen(root, Resources.getString("application.title"));
				dispatch(new DisplayableWrapper(flf));
				stage = 1;
				break;
		}
	}
}
