/*
 * Holds a shared static URL string and a private stream connection, both null until set.
 */
package unnamed;

import javax.microedition.io.StreamConnection;

public class StreamFilter {
    private static StreamConnection connection = null;
    public static String url = null;
}
