package unnamed;

import com.siemens.mp.io.file.FileConnection;

import javax.microedition.io.Connector;

/**
 * The folders that zip and unzip write into, as paths without the "file:///" prefix. Each is made
 * when it is asked for and is not there yet.
 */
public class FilePaths {

    public static String getZippedPath() {
        return folder("zip.folder.data");
    }

    public static String getUnzippedPath() {
        return folder("unzip.folder.data");
    }

    /**
     * The archive name used when no name can be made from the file's own.
     */
    public static String getArchivePath() {
        return Resources.getString("zip.archive.name.data");
    }

    private static String folder(String key) {
        // The path ends in "/", so a file name can be appended to it.
        String path = Config.getWorkPath() + Resources.getString(key) + "/";
        // Called on every request; nothing is made when the folder is there.
        makeFolder("file:///" + path);
        return path;
    }

    /**
     * Makes the folder at url where it is not there yet.
     */
    public static void makeFolder(String url) {
        FileConnection f = null;
        try {
            // READ_WRITE is needed, as mkdir writes.
            f = (FileConnection) Connector.open(url, Connector.READ_WRITE);
            if (!f.exists()) {
                f.mkdir();
            }
        } catch (Exception ex) {
            // A folder that can't be made shows as a failure of the write that needs it.
        } finally {
            // An error on close is dropped, so it cannot replace the outcome of the work above.
            try {
                if (f != null) {
                    f.close();
                }
            } catch (Exception ex) {
            }
        }
    }
}
