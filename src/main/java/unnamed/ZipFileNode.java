package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A file inside an opened archive; its path is the entry's name.
 */
public class ZipFileNode extends FileEntry {

    /**
     * The parent is the archive folder that holds this entry.
     */
    public ZipFileNode(String name, ZipFolder parent) {
        super(name, parent);
    }

    /**
     * Every entry gets the same icon, whatever its name or type.
     */
    public Image getIcon() {
        return Resources.getImage("App-FileInZip-Icon");
    }
}
