package unnamed;

/**
 * Unchecked error of the deflate and inflate engines, for states that valid use never reaches.
 */
public class InflateException extends RuntimeException {

    public InflateException() {
    }

    /**
     * The message names the state that was reached.
     */
    public InflateException(String msg) {
        super(msg);
    }
}
