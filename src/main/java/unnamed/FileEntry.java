package unnamed;

import com.siemens.mp.io.file.FileConnection;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Image;

/**
 * A file or folder of the file system, named as FileConnection.list names it: a folder's name ends
 * with "/". A folder lists its children once, through FileConnection, and keeps them.
 */
public class FileEntry extends FolderNode {
    private String name;

    public FileEntry(String name, TreeNode parent) {
        super(parent);
        this.name = name;
    }

    /**
     * The node of the folder at path, such as "c/Documents/", with no parent above it.
     *
     * @throws IOException if path is null or names no folder.
     */
    public static FileEntry forPath(String path) throws IOException {
        if (path == null) {
            throw new IOException("No root path");
        }
        FileConnection f = (FileConnection) Connector.open("file:///" + path, Connector.READ);
        try {
            // The connection is only used for the check and is closed whether or not it throws.
            if (!f.exists() || !f.isDirectory()) {
                throw new IOException("Not a folder: " + path);
            }
        } finally {
            f.close();
        }
        // The whole path becomes the name, so children's paths build on it.
        return new FileEntry(path, null);
    }

    public String getName() {
        return name;
    }

    /**
     * The parent's path followed by the name.
     */
    public String getPath() {
        // A node with no FileEntry parent holds the full path as its name.
        if (getParent() instanceof FileEntry) {
            return ((FileEntry) getParent()).getPath() + name;
        }
        return name;
    }

    public boolean isLeaf() {
        // An empty name counts as a folder.
        return name.length() > 0 && !name.endsWith("/");
    }

    public Image getIcon() {
        String lower = name.toLowerCase();
        String key = "App-File-Icon";
        if (!isLeaf()) {
            // A folder directly under a FallbackFactory is shown as a disk.
            key = getParent() instanceof FallbackFactory ? "App-Disk-Icon" : "App-Folder-Icon";
        } else if (lower.endsWith(".zip")) {
            key = "Zip-File-Icon";
        } else if (lower.endsWith(".txt")) {
            key = "Txt-File-Icon";
        } else if (lower.endsWith(".htm") || lower.endsWith(".html")) {
            key = "Html-File-Icon";
        }
        return Resources.getImage(key);
    }

    /**
     * Lists the folder on the first call: the ".." row first where the parent is a folder too.
     */
    public Enumeration children() {
        // Listed once only; later changes on disk do not show until a new node is made.
        if (children == null) {
            children = new Vector();
            // The root made by forPath has no FileEntry parent, so it gets no ".." row.
            if (getParent() instanceof FileEntry) {
                addChild(new ParentFolderItem(getParent()));
            }
            try {
                FileConnection f = (FileConnection) Connector.open("file:///" + getPath(), Connector.READ);
                try {
                    Enumeration names = f.list();
                    while (names.hasMoreElements()) {
                        addChild(new FileEntry((String) names.nextElement(), this));
                    }
                } finally {
                    f.close();
                }
            } catch (IOException ex) {
                // A folder that can't be read lists as empty.
            }
        }
        return super.children();
    }
}
