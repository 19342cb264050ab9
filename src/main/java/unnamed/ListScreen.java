/*
 * Shows the children of a tree node as an implicit list, and moves to another node by rebuilding
 * the rows from that node's children. rootNode holds the node currently shown. rebuild selects the
 * row equal to the previously shown node, so moving up to a parent highlights the child that was
 * just left.
 */
package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.List;

public abstract class ListScreen extends List {
    private static Logger logger = Logger.getLogger(ListScreen.class);
    public TreeNode rootNode = null;

    public ListScreen(TreeNode rootNode, String title) {
        super(title, List.IMPLICIT);
        if(rootNode != null) {
            this.rootNode = rootNode;
        } else {
            // Since the constructor rejects null and rebuild only ever assigns a non-null entry,
            // rootNode is never null after construction.
            throw new NullPointerException("You must set root node!");
        }
    }

    public void reload() throws ClassCastException {
        this.rebuild(this.rootNode);
    }

    public void rebuild(TreeNode entry) throws ClassCastException {
        // The list changes only for a non-null entry whose isLeaf() is false. Otherwise it is
        // left untouched.
        if(entry != null && !entry.isLeaf()) {
            Enumeration children = entry.getChildren();
            this.deleteAll();

            while(children.hasMoreElements()) {
                // Each enumerated child must be a TreeNode, or this cast throws the declared
                // ClassCastException.
                TreeNode child = (TreeNode)children.nextElement();
                this.append(child.getName(), child.getIcon());
                if(this.rootNode.equals(child)) {
                    this.setSelectedIndex(this.size() - 1, true);
                }
            }

            this.rootNode = entry;
        }
    }
}
