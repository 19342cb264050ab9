/*
 * Passes each read straight to the input stream of a file connection that the constructor opens
 * itself for reading only.
 */
package unnamed;

import com.siemens.mp.io.file.FileConnection;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;

/**
 * Input stream of a file URL, opened through Connector; closing it also closes the connection.
 */
public class ConnectionInputStream extends InputStream {
    private FileConnection connection;
    private InputStream in;

    public ConnectionInputStream(String url) throws IOException {
        connection = (FileConnection) Connector.open(url, Connector.READ);
        in = connection.openInputStream();
    }

    public int read() throws IOException {
        return in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    public void close() throws IOException {
        // The finally closes the connection even when closing the stream throws, and that
        // exception still reaches the caller.
        try {
            in.close();
        } finally {
            connection.close();
        }
    }
}
