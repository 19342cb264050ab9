package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * A node of the tree the browser lists. isDirectory() answers true for a node with no children to
 * list, such as a file.
 */
public interface FileEntry2 {

    public FileEntry2 getParent();

    public FileEntry2 getChild(int index);

    public String getName();

    public Image getIcon();

    public boolean isDirectory();

    public Enumeration getChildren();
}
