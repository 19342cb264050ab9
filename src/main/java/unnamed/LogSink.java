/*
 * Output target that Logger hands each accepted message to, with flush and close.
 */
package unnamed;

public interface LogSink {

    public void flush();

    public void close();

    public void write(LogLevel logLevel, String loggerName, String message, Throwable throwable);

}
