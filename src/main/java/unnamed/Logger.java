/*
 * Keeps named loggers in one static table and sends accepted messages to a single static sink.
 * Names form a dotted hierarchy: a logger with no level of its own takes the level of its nearest
 * registered ancestor, falling back to the root logger. Messages are dropped while no sink is set.
 */
package unnamed;

import java.util.Hashtable;

public class Logger {

    private LogLevel level;
    private String name;
    private Logger parent;
    /**
     * Holds the table's size at the time parent was last found. A different size makes getParent
     * search again, since a newly added logger may be a closer ancestor.
     */
    private int cachedSize;

    private static Hashtable loggers = new Hashtable();
    private static Logger ROOT = new Logger("");
    private static LogSink sink = null;

    static {
        loggers.put("", ROOT);
        ROOT.setParent(null);
        ROOT.setLevel(LogLevel.DEFAULT);
    }

    private Logger(String name) {
        this.name = name;
    }

    public static synchronized Logger getLogger(Class clazz) {
        return getLoggerByName(clazz.getName());
    }

    public static synchronized Logger getLoggerByName(String name) {
        Logger logger = (Logger) loggers.get(name);
        if (logger == null) {
            logger = new Logger(name);
            loggers.put(name, logger);
        }
        return logger;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel logLevel) {
        this.level = logLevel;
    }

    /**
     * The first logger upward that has a non-null level decides. OFF rejects everything; otherwise
     * the message passes if its value is at least that level's value. For example, "a.b.C" with no
     * level of its own, and with neither "a.b" nor "a" registered, uses the root's DEFAULT.
     */
    public boolean isLoggable(LogLevel logLevel) {
        if (logLevel == null) {
            return false;
        }

        for (Logger logger = this; logger != null; logger = logger.getParent()) {
            LogLevel loggerLevel = logger.getLevel();
            if (loggerLevel != null) {
                if (loggerLevel == LogLevel.OFF) {
                    return false;
                } else {
                    return logLevel.getValue() >= loggerLevel.getValue();
                }
            }
        }

        return false;
    }

    private Logger getParent() {
        if (loggers.size() != cachedSize) {
            setParent(findNearestLogger(name));
        }
        return parent;
    }

    private void setParent(Logger parent) {
        this.parent = parent;
        this.cachedSize = loggers.size();
    }

    private Logger findNearestLogger(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }

        synchronized (loggers) {
            for (;;) {
                int cursor = name.lastIndexOf('.');
                if (cursor < 0) {
                    break;
                }
                // Each pass strips one segment, trying "a.b" and then "a" for "a.b.C", and the
                // first registered name is returned. A name without dots goes straight to ROOT.
                name = name.substring(0, cursor);
                Logger logger = (Logger) loggers.get(name);
                if (logger != null) {
                    return logger;
                }
            }
            return ROOT;
        }
    }

    public static void setSink(LogSink sink) {
        Logger.sink = sink;
    }

    public void info(final String message) {
        log(LogLevel.INFO, message);
    }

    private void log(LogLevel level, String message) {
        logThrowable(level, message, null);
    }

    private void logThrowable(final LogLevel level, final String message, final Throwable throwable) {

        if (sink == null) {
            return;
        }

        if (!isLoggable(level)) {
            return;
        }
        sink.write(level, name, message, throwable);
    }

}
