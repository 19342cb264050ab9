/*
 * A fixed set of log levels, each pairing a numeric rank (FINE 1 up to SEVERE 4, OFF -1) with a
 * label. The private constructor keeps the set closed, so levels can be compared by reference.
 */
package unnamed;

public class LogLevel {
    /**
     * The labels are padded to seven characters so that the level column of formatted lines lines
     * up. OFF is not padded.
     */
    public static final LogLevel FINE = new LogLevel(1, "FINE   ");
    public static final LogLevel INFO = new LogLevel(2, "INFO   ");
    public static final LogLevel WARNING = new LogLevel(3, "WARNING");
    public static final LogLevel SEVERE = new LogLevel(4, "SEVERE ");
    public static final LogLevel OFF = new LogLevel(-1, "OFF");
    /**
     * The level of the root logger.
     */
    public static final LogLevel DEFAULT = INFO;

    private int value;
    private String label;

    private LogLevel(int value, String name) {
        this.value = value;
        this.label = name;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return label;
    }

}
