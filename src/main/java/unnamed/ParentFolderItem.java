/*
 * List entry for moving up a folder. It shows one shared up-folder icon and reports the parent
 * entry's name instead of its own "..".
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ParentFolderItem extends FileEntry {

    // Shared by all instances
    private static Image folderIcon = Resources.getImage("App-UP-Folder-Icon");

    public ParentFolderItem(TreeNode parent) {
        super("..", parent); // Always "..", though getParent().getName() may vary
    }

    @Override
    public Image getIcon() {
        return folderIcon;
    }

    @Override
    public String getName() {
        return ((FileEntry) getParent()).getName();
    }
}
