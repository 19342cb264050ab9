/*
 * Keeps a single folder node whose children are one FileEntry per file-system root, read from
 * FileSystemRegistry when getInstance first builds the node. The node also listens for root
 * changes. rootChanged adds an entry when a root appears (state 0) and drops the matching one when
 * it goes (state 1), so the list follows the registry after construction. Its name is empty and it
 * has no icon.
 */
package unnamed;

import com.siemens.mp.io.file.FileSystemListener;
import com.siemens.mp.io.file.FileSystemRegistry;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class FallbackFactory extends FolderNode implements FileSystemListener
{
    private Logger log = Logger.getLogger(FallbackFactory.class);
    
    public static final FileEntry emptyNode = new FileEntry("", null);
    private static FallbackFactory instance = null;
    
    private FallbackFactory()
    {
        super(null);
        children = new Vector();
        
        FileSystemRegistry.addFileSystemListener(this);
        
        Enumeration enumeration = FileSystemRegistry.listRoots();
        while (enumeration.hasMoreElements())
        {
            String s = (String) enumeration.nextElement();
            addChild(new FileEntry(s, this));
        }
    }
    
    public static FallbackFactory getInstance()
    {
        if (instance == null)
        {
            instance = new FallbackFactory();
        }
        
        return instance;
    }
    
    public String getName()
    {
        return "";
    }
    
    public Image getIcon()
    {
        return null;
    }
    
    /**
     * State values other than 0 and 1 change nothing. For removal, only the first child whose name
     * equals rootName is taken out.
     */
    public void rootChanged(int state, String rootName)
    {
        if (state == 0)
        {
            FileEntry fileNode = new FileEntry(rootName, this);
            instance.addChild(fileNode);
        }
        else if (state == 1)
        {
            int i = children.size();
            for (int j = 0;j < i;j++)
            {
                FileEntry filenode = (FileEntry)children.elementAt(j);
                if (filenode.getName().equals(rootName))
                {
                    // Returning at once after removeElement keeps the loop from reading past the
                    // shortened Vector with the old size i.
                    children.removeElement(filenode);
                    return;
                }
            }
        }
    }
}
