package unnamed;

/**
 * Writes each log line, as LogFormatter builds it, to the console.
 */
public class DefaultLogSink implements LogSink {
    private MessageFormatter formatter = new LogFormatter();

    public void flush() {
        System.out.flush();
    }

    public void close() {
        // The console stays open; close only flushes it.
        flush();
    }

    public void write(LogLevel logLevel, String loggerName, String message, Throwable throwable) {
        System.out.println(formatter.format(logLevel, loggerName, message, throwable));
    }
}
