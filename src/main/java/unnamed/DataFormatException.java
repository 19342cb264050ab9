package unnamed;

/**
 * Thrown when compressed data does not follow the deflate format.
 */
public class DataFormatException extends Exception {

    /**
     * Leaves the message null.
     */
    public DataFormatException() {
    }

    public DataFormatException(String msg) {
        super(msg);
    }
}
