package unnamed;

import com.siemens.mp.io.file.FileConnection;

import java.util.Enumeration;

import javax.microedition.io.Connector;

public class FileUtils {

    private static Logger logger = Logger.getLogger(FileUtils.class);

    /**
     * Try to delete a file. Return true if the file does not exist or if we
     * have successfully deleted it. Return false if it is a directory with
     * contents or if the deletion fails.
     */
    public static boolean deleteFile(String url) {
        FileConnection f = null;
        boolean deleted = false;

        try {
            f = (FileConnection) Connector.open(url, Connector.READ_WRITE);

            if (f.exists()) {
                if (f.isDirectory()) {
                    Enumeration files = f.list();
                    if (files != null && files.hasMoreElements()) {
                        // A non-empty directory is refused and never deleted recursively.
                        return false;
                    }
                    f.delete();
                } else {
                    f.delete();
                }

            }
            // A path that does not exist counts as deleted.
            deleted = true;
            return deleted;
        } catch (Exception ex) {
            // Any failure to open or delete returns false.
            logger.info("Unable to delete file : " + url);
        } finally {
            try {
                // The connection is closed on every path, and close errors are ignored.
                if (f != null) {
                    f.close();
                }
            } catch (Exception ex) {
            }
        }
        return deleted;
    }

    /**
     * Check the status of a path (file or directory). Return 10 for a file or
     * an empty directory, 11 for a directory with content, 14 if the path does
     * not exist and 12 if the path cannot be opened.
     */
    public static int checkPathStatus(String url) {
        FileConnection f = null;
        try {
            f = (FileConnection) Connector.open(url, Connector.READ_WRITE);
            if (f.exists()) {
                if (f.isDirectory()) {
                    Enumeration files = f.list();
                    // A null listing is treated as empty.
                    if (files != null && files.hasMoreElements()) {
                        return 11;
                    }
                }
                return 10;
            }
            return 14;

        } catch (Exception ex) {
            // 12 covers open failures and errors in exists or list.
            return 12;
        } finally {
            try {
                if (f != null) {
                    f.close();
                }
            } catch (Exception ex) {
            }
        }
    }

}
