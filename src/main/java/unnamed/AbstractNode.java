package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * Tree node that keeps its parent. By default it is a leaf with no children, returning
 * null for both child lookups.
 */
public abstract class AbstractNode implements TreeNode {
    private TreeNode parent;

    public AbstractNode(TreeNode parent) {
        this.parent = parent;
    }

    public TreeNode getParent() {
        return parent;
    }

    public TreeNode getChild(int index) {
        return null;
    }

    public abstract String getName();

    public abstract Image getIcon();

    public boolean isLeaf() {
        return true;
    }

    public Enumeration getChildren() {
        return null;
    }
}
