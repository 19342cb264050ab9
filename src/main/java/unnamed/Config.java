package unnamed;

import com.siemens.mp.io.file.FileSystemRegistry;

/**
 * The settings of the application: the shortcut characters of its commands and the folders it
 * works in.
 */
public class Config {

    /**
     * Shortcut characters handed to the phone's command extension.
     */
    public static final char PRIMARY = 'L';
    public static final char SECONDARY = 'R';
    public static final char OK_SHORTCUT = PRIMARY;
    public static final char BACK_SHORTCUT = SECONDARY;
    public static final char commandContext = 'M';

    /**
     * The folder the file browser opens, such as "c/Documents/", from the system property
     * "mobilezip.root"; null when it is not set.
     */
    public static String getRootPath() {
        return Resources.getPathProperty("mobilezip.root");
    }

    /**
     * The folder the zipped and unzipped folders go under: the root path, or else the first
     * file-system root.
     */
    public static String getWorkPath() {
        String path = getRootPath();
        if (path == null) {
            // Takes the first root listed; with no roots nextElement throws
            // NoSuchElementException.
            path = (String) FileSystemRegistry.listRoots().nextElement();
        }
        return path;
    }

    /**
     * The URL of the file-system root that holds the work folder, such as "file:///c/".
     */
    public static String getRootUrl() {
        String path = getWorkPath();
        return "file:///" + path.substring(0, path.indexOf('/') + 1);
    }
}
