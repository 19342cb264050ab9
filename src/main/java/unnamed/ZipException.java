package unnamed;

import java.io.IOException;

/**
 * An IOException subtype, so existing IOException handlers also catch it.
 */
public class ZipException extends IOException {

    /**
     * Without a message, getMessage() returns null.
     */
    public ZipException() {
    }

    public ZipException(String msg) {
        super(msg);
    }
}
