package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A node whose children are kept in a Vector; it answers false to isDirectory(), as it has
 * children to list.
 */
public abstract class FolderNode extends AbstractNode {
    public Vector children = null;

    public FolderNode(FileEntry2 parent) {
        super(parent);
    }

    public void addChild(FileEntry2 child) {
        children.addElement(child);
    }

    public FileEntry2 getChild(int index) {
        return (FileEntry2) children.elementAt(index);
    }

    public Enumeration children() {
        return children.elements();
    }

    public Enumeration getChildren() {
        return children();
    }

    public boolean isDirectory() {
        return false;
    }
}
