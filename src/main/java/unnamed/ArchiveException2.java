package unnamed;

import java.io.IOException;

/**
 * An IOException subtype, so existing IOException handlers also catch it.
 */
public class ArchiveException2 extends IOException {

    public ArchiveException2() {
    }

    public ArchiveException2(String msg) {
        super(msg);
    }
}
