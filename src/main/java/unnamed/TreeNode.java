package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * A node of the tree the browser lists. isLeaf() answers true for a node with no children to
 * list, such as a file.
 */
public interface TreeNode {

    public TreeNode getParent();

    public TreeNode getChild(int index);

    public String getName();

    public Image getIcon();

    /**
     * A node answering false is listed on open rather than opened as a file.
     */
    public boolean isLeaf();

    public Enumeration getChildren();
}
