package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A node whose children are kept in a Vector; it answers false to isLeaf(), as it has
 * children to list.
 */
public abstract class FolderNode extends AbstractNode {
    /**
     * Null until a subclass fills it; addChild, getChild and children need it set first.
     */
    public Vector children = null;

    public FolderNode(TreeNode parent) {
        super(parent);
    }

    public void addChild(TreeNode child) {
        children.addElement(child);
    }

    public TreeNode getChild(int index) {
        return (TreeNode) children.elementAt(index);
    }

    public Enumeration children() {
        return children.elements();
    }

    public Enumeration getChildren() {
        return children();
    }

    /**
     * False even when the folder has no children.
     */
    public boolean isLeaf() {
        return false;
    }
}
