package unnamed;

/**
 * A tracker of processed items.
 */
public class ProgressTracker extends AppEvent
{
	private static Logger logger = Logger.getLogger(ProgressTracker.class);

	private long total;
	private long processed;
	private long pending = 0;
	private int percent;
	private long threshold;

	/**
	 * Creates an instance.
	 * @param total the number of items that are processed
	 */
	public ProgressTracker(long total)
	{
		this.total = total;
		processed = 0;
		percent = 0;
		// Progress is reported about every eighth of the total; a total under 8 gives a threshold
		// of 0, so any positive step reports.
		threshold = total / 8;
	}
	
	/**
	 * Advances the counter by the specified number.
	 * @param increment the value by which the counter is advanced
	 * @return true, if a significant progress state has been reached 
	 */
	public boolean advance(long increment)
	{
		processed += increment;
		pending += increment;
		// Reaching the total exactly always reports 100 unless the threshold branch fires first
		// with the computed value.
		if (pending > threshold)
		{
			pending = 0;
			// A total of 0 divides by zero as float, giving infinity or NaN before the int cast.
			percent = (int) (processed / (float) total * 100);
			return true;
		}
		else if (processed == total)
		{
			percent = 100;
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Gets the percentage value.
	 * @return the percentage.
	 */
	public int getPercent()
	{
		return percent;
	}
}
