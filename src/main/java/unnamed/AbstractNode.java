package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * Tree node that keeps its parent. By default it reports a directory with no children, returning
 * null for both child lookups.
 */
public abstract class AbstractNode implements FileEntry2 {
    private FileEntry2 parent;

    public AbstractNode(FileEntry2 parent) {
        this.parent = parent;
    }

    public FileEntry2 getParent() {
        return parent;
    }

    public FileEntry2 getChild(int index) {
        return null;
    }

    public abstract String getName();

    public abstract Image getIcon();

    public boolean isDirectory() {
        return true;
    }

    public Enumeration getChildren() {
        return null;
    }
}
