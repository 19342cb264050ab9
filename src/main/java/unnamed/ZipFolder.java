/*
 * Folder node for a path inside the archive held in the static archive field. Its children are
 * built on first enumeration from archive.listEntries(getPath()), and the list is kept afterwards.
 * Names ending in "/" become ZipFolder nodes and the rest become ZipFileNode. setArchive points
 * every ZipFolder at a new archive but clears only the root's cached children.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class ZipFolder extends FileEntry
{
    private static final Logger log = Logger.getLogger(ZipFolder.class);
    public static final ZipFolder root = new ZipFolder("", null);
    public static UnzipTask archive = null;
    
    private static Image icon;
    
    static 
    {
        icon = Resources.getImage("Zip-FolderInZip-Icon");
    }
    
    public ZipFolder(String name, TreeNode parent)
    {
        super(name, parent);
    }
    
    public Image getIcon()
    {
        return icon;
    }
    
    public Enumeration children()
    {
        if (archive == null)
        {
            throw new NullPointerException("ZipFolder is not initialized!");
        }
        
        if (children == null)
        {
            String names[] = archive.listEntries(getPath());
            children = new Vector(names.length);
            for (int i = 0;i < names.length;i++)
            {
                if (names[i].endsWith("/"))
                {
                    children.addElement(new ZipFolder(names[i], this));
                }
                else
                {
                    children.addElement(new ZipFileNode(names[i], this));
                }
            }
        }
        
        // The count is taken when the enumeration is made, and each element is read from the
        // folder's children as iteration proceeds.
        return new Enumeration(){
            private final FolderNode folder;
            private int index;
            private int count;
            {
                folder = ZipFolder.this;
                count = children.size();
                index = 0;
            }
            public boolean hasMoreElements()
            {
                if (index < count)
                {
                    return true;
                }
                return false;
            }
            public Object nextElement()
            {
                Object object = folder.children.elementAt(index);
                index = index + 1;
                return object;
            }
        };
    }
    
    public void setArchive(UnzipTask archive)
    {
        ZipFolder.archive = archive;
        // Subfolders built earlier hang only from the old children list, so the root builds fresh
        // ones on its next enumeration.
        root.children = null;
    }
    
    public static ZipFolder getRoot()
    {
        return root;
    }
}
