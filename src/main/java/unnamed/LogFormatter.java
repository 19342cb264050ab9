/*
 * Formats one log record as a semicolon-separated line: the current time in milliseconds, the
 * level label, the logger name, the message, and the throwable's message.
 */
package unnamed;

public class LogFormatter implements MessageFormatter {

    public String format(LogLevel level, String loggerName,
                         String msg, Throwable throwable) {
        long now = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        sb.append(now);
        sb.append(';');
        sb.append(level.toString());
        sb.append(';');
        sb.append(loggerName);
        sb.append(';');
        // A null msg or a null throwable leaves its field empty, so the line keeps the same number
        // of separators.
        if (msg != null) {
            sb.append(msg);
        }
        sb.append(';');
        if (throwable != null) {
            sb.append(throwable.getMessage());
        }
        return sb.toString();
    }
}
