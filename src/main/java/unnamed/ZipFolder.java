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
    
    public ZipFolder(String paramString, TreeNode paramFileNode)
    {
        super(paramString, paramFileNode);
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
        
        // Children are listed from the archive once and cached; a trailing "/" marks a subfolder.
        if (children == null)
        {
            String arrayOfString[] = archive.listEntries(getPath());
            children = new Vector(arrayOfString.length);
            for (int i = 0;i < arrayOfString.length;i++)
            {
                if (arrayOfString[i].endsWith("/"))
                {
                    children.addElement(new ZipFolder(arrayOfString[i], this));
                }
                else
                {
                    children.addElement(new ZipFileNode(arrayOfString[i], this));
                }
            }
        }
        
        // The enumeration fixes the child count when it is created, so it never walks past the
        // end.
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
    
    public void setArchive(UnzipTask paramEntryArchive)
    {
        // archive is static and shared by every ZipFolder; only the root's cache is cleared, so
        // its children are listed again on the next call.
        archive = paramEntryArchive;
        root.children = null;
    }
    
    public static ZipFolder getRoot()
    {
        return root;
    }
}
