package unnamed;

/**
 * Formats a log message into a consistent format. 
 */
public interface MessageFormatter
{
	/**
	 * Formats the log line.
	 * 
	 * @param level the log level. 
	 * @param ns the namespace. 
	 * @param message the log message. 
	 * @param throwable the throwable. 
	 * @return the formatted log line.
	 */
	String format(LogLevel level, String ns, String message, Throwable throwable);
}
