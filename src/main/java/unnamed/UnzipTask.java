/*
 * Handles one archive source, named by baseUrl plus entryName, in two ways. prepare and extract
 * deflate that file into a new zip in the zipped folder, writing a .tmp file that is renamed only
 * when the copy succeeds. start and processNext extract archive entries into the unzipped folder,
 * one file per step, choosing them by a target prefix or an exact name. Results reach listeners as
 * dispatched events. When a target already exists, state becomes INITIAL and a LabeledOption is
 * dispatched. A later setState and run then pick WAIT to overwrite an entry, PROCESS_NEXT_ENTRY to
 * skip it, or EXTRACT to overwrite the zip.
 */
package unnamed;

import com.siemens.mp.io.file.FileConnection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;

public class UnzipTask extends EventDispatcher implements Runnable
{
    private static final Logger log = Logger.getLogger(UnzipTask.class);

    /**
     * Shared by availableSpace, fileExists and writeEntry, each of which reassigns it, so these
     * calls must not overlap. processNext calls fileExists before writeEntry, which then opens it
     * again.
     */
    public FileConnection connection;
    private int accessMode;
    private String baseUrl;
    private String entryName;
    /**
     * Stream over the archive for extraction. start creates it only when it is null, and stop
     * closes it and sets it back to null, so a later start reads from the first entry again.
     */
    private EntryReader reader;
    private EventObserver observer;
    private boolean cancelled;
    private boolean paused;
    /**
     * Entry picked by processNext, kept so that finishEntry can write it after the overwrite
     * question.
     */
    private ZipEntry currentEntry;
    private int entryIndex;
    /**
     * Cached list of non-directory entries. It is null until loadEntries fills it, and is set back
     * to null if a cancel arrives while loading.
     */
    private Vector entries;
    private boolean keepPaths;
    /**
     * When it ends in "/" or is empty, it is a prefix matched against entry names; otherwise it
     * must equal one name.
     */
    private String target;
    /**
     * One of the constants at the end. run chooses its step from it, and setState guards changes
     * to it.
     */
    private int state;
    private String tempUrl;
    private String tempName;
    private String fileUrl;
    private String destPath;
    private String sourceUrl;
    private String fileName;

    /**
     * paramString1 and paramString2 are joined, in that order, into the archive URL. keepPaths
     * starts true.
     */
    public UnzipTask(String paramString1, String paramString2)
    {
        connection = null;
        accessMode = Connector.READ_WRITE;
        observer = null;
        cancelled = false;
        paused = false;
        keepPaths = true;
        state = INITIAL;
        tempUrl = null;
        tempName = null;
        fileUrl = null;
        destPath = null;
        sourceUrl = null;
        fileName = null;
        baseUrl = paramString1;
        entryName = paramString2;
    }

    /**
     * Each call does one step. INITIAL, or any value not listed, does nothing.
     */
    public void run()
    {
        if (state == WAIT)
        {
            finishEntry();
        }
        else if (state == CONTINUE)
        {
            processNext();
        }
        else if (state == PROCESS_NEXT_ENTRY)
        {
            advance();
        }
        else if (state == STOP)
        {
            cancel();
        }
        else if (state == PREPARE)
        {
            prepare();
        }
        else if (state == EXTRACT)
        {
            extract();
        }
    }

    /**
     * Derives every path from entryName: for "notes.txt" the zip is "notes.zip", written first to
     * "notes.zip.tmp" in the zipped folder. An existing zip stops here with a LabeledOption whose
     * second value is false, and EXTRACT then overwrites it.
     */
    public void prepare()
    {
        sourceUrl = baseUrl + entryName;
        fileName = zipNameFor(entryName);
        destPath = FilePaths.getZippedPath() + fileName;
        fileUrl = "file:///" + destPath;
        tempName = FilePaths.getZippedPath() + fileName + ".tmp";
        tempUrl = "file:///" + tempName;
        if (fileExists(fileUrl))
        {
            state = INITIAL;
            dispatch(new LabeledOption(fileName, false));
        }
        else
        {
            copyZip(sourceUrl, false);
        }
    }

    /**
     * Replaces the last extension with .zip: "a.b.txt" gives "a.b.zip" and "readme" gives
     * "readme.zip". A null name throws inside the try and yields the archive path from FilePaths.
     */
    private String zipNameFor(String paramString)
    {
        try
        {
            int i = paramString.lastIndexOf('.');
            if (i != -1)
            {
                String s1 = paramString.substring(0, i);
                return s1 + ".zip";
            }
            else
            {
                return paramString + ".zip";
            }
        }
        catch (Exception exception1)
        {
            return FilePaths.getArchivePath();
        }
    }

    public void extract()
    {
        copyZip(sourceUrl, true);
    }

    /**
     * Copies the file at paramString into one deflated zip entry in the temp file, then renames it
     * to fileName. When paramBoolean is true, the existing zip of that name is deleted first. A
     * failure before the rename leaves any existing zip as it was.
     */
    private void copyZip(String paramString, boolean paramBoolean)
    {
        int i = 8192;
        byte abyte0[] = new byte[i];
        if (!createFile(tempUrl))
        {
            dispatch(new ErrorEvent(fileUrl));
            return;
        }
        FileConnection fileconnection = null;
        FileConnection fileconnection1 = null;
        InputStream inputstream = null;
        DataOutputStream dataoutputstream = null;
        try
        {
            fileconnection = (FileConnection)Connector.open(paramString, accessMode);
            long l = fileconnection.fileSize();
            long l1 = fileconnection.lastModified();
            // availableSpace returns -1 when the root can't be read, so every size then counts as
            // too large.
            if (availableSpace() < l)
            {
                state = INITIAL;
                dispatch(new OutOfMemoryEvent());
                return;
            }
            fileconnection1 = (FileConnection)Connector.open(tempUrl, accessMode);
            dataoutputstream = fileconnection1.openDataOutputStream();
            ZipWriter zipwriter = new ZipWriter(dataoutputstream);
            // Method 8 is deflate in the zip format, used here at the highest level, 9.
            zipwriter.setMethod(8);
            zipwriter.setLevel(9);
            inputstream = fileconnection.openDataInputStream();
            ZipEntry zipentry = new ZipEntry(entryName);
            zipentry.setSize(l);
            zipentry.setTimeMillis(l1);
            zipentry.setMethod(8);
            ProgressTracker bytecounter = new ProgressTracker(l);
            zipwriter.putNextEntry(zipentry);
            int j;
            while ((j = inputstream.read(abyte0, 0, i)) != -1)
            {
                // A cancel closes both streams, deletes the temp file and returns without an
                // event.
                if (isCancelled())
                {
                    inputstream.close();
                    try
                    {
                        dataoutputstream.close();
                        fileconnection1.delete();
                        return;
                    }
                    catch (Exception exception)
                    {
                        return;
                    }
                }
                // The tracker itself is dispatched as the progress event, and only when advance
                // returns true.
                if (bytecounter.advance(j))
                {
                    dispatch(bytecounter);
                }
                zipwriter.write(abyte0, 0, j);
            }
            inputstream.close();
            zipwriter.finish();
            zipwriter.close();
            if (paramBoolean)
            {
                // FileConnection.rename fails when the new name already exists, so the old zip is
                // removed first.
                deleteFile(fileUrl);
            }
            // rename takes a bare name, so the file stays in the zipped folder.
            fileconnection1.rename(fileName);
            dispatch(new CompletedEvent());
            return;
        }
        catch (Exception exception1)
        {
            dispatch(new ErrorEvent(destPath));
        }
        finally
        {
            // A failed copy leaves its streams open; closing them again after a finished or
            // cancelled copy does nothing.
            try
            {
                dataoutputstream.close();
                inputstream.close();
            }
            catch (Exception exception2)
            {
            }
            closeQuietly(fileconnection1);
            closeQuietly(fileconnection);
        }
        return;
    }

    private void closeQuietly(FileConnection paramFileConnection)
    {
        try
        {
            if (paramFileConnection != null)
            {
                paramFileConnection.close();
            }
        }
        catch (Exception ep)
        {
        }
    }

    private void deleteFile(String paramString)
    {
        FileConnection fileconnection = null;
        try
        {
            fileconnection = (FileConnection)Connector.open(paramString, accessMode);
            if (fileconnection.exists())
            {
                fileconnection.delete();
            }
        }
        catch (Exception exception)
        {
            return;
        }
        finally
        {
            closeQuietly(fileconnection);
        }
    }

    /**
     * An existing file is deleted and created again so that it starts empty. Any failure returns
     * false.
     */
    public boolean createFile(String paramString)
    {
        FileConnection fileconnection = null;
        try
        {
            fileconnection = (FileConnection)Connector.open(paramString, accessMode);
            if (!fileconnection.exists())
            {
                fileconnection.create();
            }
            else
            {
                fileconnection.delete();
                fileconnection.create();
            }
            return true;
        }
        catch (Exception exception)
        {
            return false;
        }
        finally
        {
            try
            {
                if (fileconnection != null)
                {
                    fileconnection.close();
                }
            }
            catch (Exception exception1)
            {
            }
        }
    }

    /**
     * target and keepPaths are stored even when no extraction starts. With a reader already open,
     * the call changes only these two fields.
     */
    public void start(String paramString, boolean paramBoolean1)
    {
        target = paramString;
        keepPaths = paramBoolean1;
        if (hasSpace(paramString))
        {
            if (reader == null)
            {
                // A fresh reader starts at the first entry, entryIndex restarts, and the first
                // matching file is handled at once.
                reader = new EntryReader(openReader());
                entryIndex = 0;
                state = CONTINUE;
                processNext();
            }
        }
        else
        {
            state = INITIAL;
            dispatch(new OutOfMemoryEvent());
        }
    }

    /**
     * Sums the sizes of listed entries whose names start with paramString, so an exact name also
     * counts. Free space must be strictly larger: entries of 100 and 200 bytes with 300 free give
     * false. A -1 from availableSpace, or any exception, also gives false.
     */
    private boolean hasSpace(String paramString)
    {
        try
        {
            long l = 0L;
            getEntries();
            Enumeration enumeration = entries.elements();
            for (; enumeration.hasMoreElements(); )
            {
                ZipEntry zipentry = (ZipEntry)enumeration.nextElement();
                if (zipentry.getName().startsWith(paramString))
                {
                    l += zipentry.getSize();
                }
            }
            if (availableSpace() <= l)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception exception)
        {
            return false;
        }
    }

    /**
     * Reads the free space of the root URL from Config. -1 means the root is missing or couldn't
     * be opened.
     */
    public long availableSpace()
    {
        try
        {
            connection = (FileConnection)Connector.open(Config.getRootUrl());
            if (!connection.exists())
            {
                return -1L;
            }
            return connection.availableSize();
        }
        catch (Exception exception)
        {
            return -1L;
        }
        finally
        {
            closeQuietly(connection);
        }
    }

    /**
     * After STOP, setState accepts no further change.
     */
    private void stop()
    {
        state = STOP;
        try
        {
            if (reader != null)
            {
                reader.close();
                reader = null;
            }
        }
        catch (IOException e) {}
    }

    /**
     * Returns null when the stream can't be opened.
     */
    private ConnectionInputStream openReader()
    {
        String s = baseUrl + entryName;
        ConnectionInputStream connectioninputstream = null;
        try
        {
            connectioninputstream = new ConnectionInputStream(s);
        }
        catch (Exception exception)
        {
        }
        return connectioninputstream;
    }

    /**
     * Writes one entry's data from reader into the unzipped folder. The name is flattened when
     * keepPaths is false, and any ".." segment is then refused. A new file is created along with
     * its parent folders. An existing file is kept while the data goes into a .tmp sibling, which
     * replaces it only after every byte is written.
     */
    public void writeEntry(ZipEntry zipentry)
            throws IOException
    {
        String s = "file:///";
        int j = 1024;
        byte abyte0[] = new byte[j];
        String s2 = zipentry.getName();
        if (!keepPaths)
        {
            s2 = s2.substring(s2.lastIndexOf('/') + 1);
        }
        if (hasParentSegment(s2))
        {
            throw new IOException("Invalid entry name: " + zipentry.getName());
        }
        ProgressTracker progresstracker = null;
        long l = zipentry.getSize();
        // A size of -1 means the entry header gives none, so the size from the cached listing is
        // used for progress instead.
        if (l == -1L)
        {
            currentEntry = findEntry(zipentry.getName());
            if (currentEntry != null)
            {
                l = currentEntry.getSize();
            }
        }
        String s1 = s + FilePaths.getUnzippedPath() + s2;
        OutputStream outputstream = null;
        try
        {
            connection = (FileConnection)Connector.open(s1, accessMode);
            if (!connection.exists())
            {
                // A name ending in "/" is a directory: it is made and no data is read.
                if (s1.endsWith("/"))
                {
                    connection.mkdir();
                    return;
                }
                // create() makes no folders, so those of the entry's path are made first.
                for (int k = s2.indexOf('/'); k != -1; k = s2.indexOf('/', k + 1))
                {
                    // For "a/b/c.txt" the loop finds "/" at 1 and 3, making "a/" and then "a/b/"
                    // under the unzipped folder.
                    FilePaths.makeFolder(s + FilePaths.getUnzippedPath() + s2.substring(0, k + 1));
                }
                connection.create();
            }
            else
            {
                connection.close();
                // The original stays until the new data is complete, so a failed read can't lose
                // it.
                connection = (FileConnection) Connector.open(s1 + ".tmp", accessMode);
                connection.create();
            }
            outputstream = connection.openDataOutputStream();
        }
        catch (Exception exception)
        {
            closeQuietly(connection);
            // processNext and finishEntry catch any Exception, so this still ends as an
            // ErrorEvent.
            throw new IllegalStateException("Unable to open file connection (url=" + s1 + "), appender cannot be initialized.");
        }

        try
        {
            progresstracker = new ProgressTracker(l);
            int i;
            while (-1 != (i = reader.read(abyte0, 0, j)))
            {
                // On an overwrite, the partial file deleted here is the .tmp, so the original is
                // kept.
                if (isCancelled())
                {
                    outputstream.close();
                    connection.delete();
                    connection.close();
                    stop();
                    return;
                }
                if (progresstracker.advance(i))
                {
                    dispatch(progresstracker);
                }
                outputstream.write(abyte0, 0, i);
            }

            outputstream.close();

            // closeEntry leaves reader ready for the next entry header.
            reader.closeEntry();
            connection.close();
            // The .tmp file exists only on the overwrite path; otherwise this connection is simply
            // closed.
            FileConnection fileconnection = (FileConnection) Connector.open(s1 + ".tmp", accessMode);
            if (fileconnection.exists())
            {
                deleteFile(s1);
                // rename needs a bare name: "a/b/c.txt" becomes "c.txt".
                int k = s2.lastIndexOf('/');
                if (k != -1)
                {
                    s2 = s2.substring(k + 1);
                }
                fileconnection.rename(s2);
            }
            fileconnection.close();
            // Extraction doesn't continue by itself. The next entry is read only by a later run
            // with CONTINUE or PROCESS_NEXT_ENTRY.
            state = INITIAL;
            dispatch(new StartEvent());
            return;
        }
        catch (Exception exception1)
        {
            // A failed read or write, such as of a corrupt entry, deletes the partly written file,
            // as a cancel does, and is reported by processNext, or by finishEntry after an overwrite
            // question.
            try
            {
                outputstream.close();
                connection.delete();
            }
            catch (Exception exception2)
            {
            }
            closeQuietly(connection);
            throw new IOException(exception1.getMessage());
        }
    }

    /**
     * Splits on both kinds of slash and reports a segment that is exactly "..". "a/../b" and ".."
     * give true, while "a..b" and "..." give false. The i == len test checks the last segment
     * without reading past the end.
     */
    private static boolean hasParentSegment(String paramString)
    {
        int start = 0;
        int len = paramString.length();
        for (int i = 0; i <= len; i++)
        {
            if (i == len || paramString.charAt(i) == '/' || paramString.charAt(i) == '\\')
            {
                if (i - start == 2 && paramString.charAt(start) == '.' && paramString.charAt(start + 1) == '.')
                {
                    return true;
                }
                start = i + 1;
            }
        }
        return false;
    }

    /**
     * Failing to open throws IllegalStateException instead of returning false, and processNext
     * reports that as an ErrorEvent.
     */
    public boolean fileExists(String paramString)
    {
        try
        {
            connection = (FileConnection) Connector.open(paramString, accessMode);
            if (!connection.exists())
            {
                return false;
            }
            return true;
        }
        catch (Exception exception)
        {
            throw new IllegalStateException("fileExist: Unable to open connection (filename=" + paramString + "),");
        }
        finally
        {
            closeQuietly(connection);
        }
    }

    /**
     * Counts non-directory entries, either all of them or those starting with s, on its own
     * reader, so the extraction reader is untouched. The == test matches only the literal empty
     * string, but the other branch gives the same count because every name starts with "". A read
     * failure returns the count so far.
     */
    public int countEntries(String s)
    {
        int i = 0;
        EntryReader reader = null;
        try
        {
            reader = new EntryReader(openReader());
            if (s == "")
            {
                ZipEntry zipentry;
                while ((zipentry = reader.getNextEntry()) != null)
                {
                    if (zipentry.isDirectory())
                    {
                        continue;
                    }
                    i++;
                }
            }
            else
            {
                ZipEntry zipentry;
                while ((zipentry = reader.getNextEntry()) != null)
                {
                    if (zipentry.isDirectory() || !zipentry.getName().startsWith(s))
                    {
                        continue;
                    }
                    i++;
                }
            }
        }
        catch (Exception exception)
        {
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (Exception exception1)
            {
            }
        }
        return i;
    }

    public Vector getEntries()
    {
        if (entries == null)
        {
            loadEntries();
        }
        return entries;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean paramBoolean)
    {
        cancelled = paramBoolean;
    }

    private String toFileUrl(String paramString)
    {
        if (!keepPaths)
        {
            int i = paramString.lastIndexOf('/');
            if (i != -1)
            {
                paramString = paramString.substring(i + 1);
            }
        }
        StringBuffer stringbuffer = new StringBuffer("file:///");
        stringbuffer.append(FilePaths.getUnzippedPath());
        stringbuffer.append(paramString);
        return stringbuffer.toString();
    }

    public void cancel()
    {
        stop();
    }

    public void advance()
    {
        processNext();
    }

    /**
     * Reads headers forward until one matches target: by prefix when target ends in "/" or is
     * empty, otherwise by equality. Reaching the end, including after the last match, dispatches
     * EntryNotFoundEvent and stops. A directory match is skipped by recursing through advance. A
     * matching file raises entryIndex and is then either held for the overwrite question or
     * written.
     */
    public void processNext()
    {
        FileCountEvent filecountevent = new FileCountEvent();
        try
        {
            boolean flag = target.endsWith("/") || target.equals("");
            try
            {
                do
                {
                    if ((currentEntry = reader.getNextEntry()) == null)
                    {
                        break;
                    }
                }
                while (flag ? !currentEntry.getName().startsWith(target) : !currentEntry.getName().equals(target));
            }
            catch (Exception exception)
            {
                // A header that can't be read names the archive, not the entry read before it.
                dispatch(new ErrorEvent(entryName));
                return;
            }
            if (currentEntry == null)
            {
                dispatch(new EntryNotFoundEvent());
                stop();
            }
            else if (!isCancelled())
            {
                if (currentEntry.isDirectory())
                {
                    advance();
                }
                else
                {
                    // entryIndex counts the files reached, as countEntries counts them, and is what
                    // FileCountEvent reports.
                    filecountevent.setCount(++entryIndex);
                    dispatch(filecountevent);
                    if (fileExists(toFileUrl(currentEntry.getName())))
                    {
                        state = INITIAL;
                        dispatch(new LabeledOption(currentEntry.getName(),
                            currentEntry.isDirectory()));
                    }
                    else
                    {
                        writeEntry(currentEntry);
                    }
                }
            }
            else
            {
                stop();
            }
        }
        catch (Exception exception1)
        {
            dispatch(new ErrorEvent(currentEntry.getName()));
        }
    }

    /**
     * Writes currentEntry after the overwrite question. writeEntry replaces the existing file
     * through its .tmp path.
     */
    public void finishEntry()
    {
        try
        {
            writeEntry(currentEntry);
            if (isCancelled())
            {
                stop();
            }
        }
        catch (Exception exception)
        {
            dispatch(new ErrorEvent(currentEntry.getName()));
        }
    }

    /**
     * Reads the whole archive on a second stream. Directory entries are left out, a cancel
     * discards the list, and a read error keeps the entries read so far.
     */
    private void loadEntries()
    {
        if (entries == null)
        {
            entries = new Vector();
            String s = baseUrl + entryName;
            ConnectionInputStream inputstream = null;
            try
            {
                inputstream = new ConnectionInputStream(s);
            }
            catch (Exception exception)
            {
            }
            EntryReader entryreader = null;
            try
            {
                entryreader = new EntryReader(inputstream);
            }
            catch (Exception exception1)
            {
            }
            try
            {
                ZipEntry zipentry;
                while ((zipentry = entryreader.getNextEntry()) != null)
                {
                    if (isCancelled())
                    {
                        entries = null;
                        return;
                    }
                    if (!zipentry.isDirectory())
                    {
                        entries.addElement(zipentry);
                    }
                    entryreader.closeEntry();
                }

            }
            catch (Exception entryreader1)
            {
            }
            finally
            {
                try
                {
                    entryreader.close();
                }
                catch (IOException ioexception2)
                {
                }
            }
        }
    }

    /**
     * Indexes the cached listing, which holds no directory entries, so an index need not match the
     * entry's position in the archive.
     */
    public ZipEntry getEntry(int paramInt)
    {
        if (entries == null)
        {
            loadEntries();
        }
        return (ZipEntry)entries.elementAt(paramInt);
    }

    /**
     * Directories aren't listed, so this looks for a "/" in file names; "docs/a.txt" gives true.
     */
    public boolean hasDirectories()
    {
        if (entries == null)
        {
            loadEntries();
        }
        int i = entries.size();
        for (int j = 0; j < i; j++)
        {
            if (((ZipEntry)entries.elementAt(j)).getName().indexOf("/") != -1)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first listed entry with exactly that name, or null.
     */
    public ZipEntry findEntry(String paramString)
    {
        if (entries == null)
        {
            loadEntries();
        }
        int i = entries.size();
        for (int j = 0; j < i; j++)
        {
            ZipEntry zipentry = (ZipEntry)entries.elementAt(j);
            if (zipentry.getName().equals(paramString))
            {
                return zipentry;
            }
        }
        return null;
    }

    /**
     * Returns the direct children under paramString: files by their remaining name and subfolders
     * with a trailing "/", each folder once. With "docs/" and the names "docs/a.txt",
     * "docs/sub/b.txt" and "docs/sub/c.txt", the result is "a.txt" and "sub/".
     */
    public String[] listEntries(String paramString)
    {
        if (paramString == null)
        {
            throw new NullPointerException("To return entry names path is required!");
        }
        if (entries == null)
        {
            loadEntries();
        }
        int i = paramString.length();
        Enumeration enumeration = entries.elements();
        Vector vector = new Vector();
        while (enumeration.hasMoreElements())
        {
            String s = ((ZipEntry) enumeration.nextElement()).getName();
            if (s.startsWith(paramString))
            {
                int j = s.indexOf("/", i + 1);
                if (j == -1)
                {
                    String s1 = s.substring(i);
                    if (s1.length() != 0)
                    {
                        vector.addElement(s1);
                    }
                }
                else
                {
                    String s2 = s.substring(0, j + 1).substring(i);
                    if (!vector.contains(s2))
                    {
                        vector.addElement(s2);
                    }
                }
            }
        }
        String as[] = new String[vector.size()];
        vector.copyInto(as);
        return as;
    }

    public String getName()
    {
        return entryName;
    }

    /**
     * Once STOP is set, nothing changes it. From INITIAL any value is taken; otherwise only STOP
     * is, so setState(WAIT) during CONTINUE is ignored.
     */
    public void setState(int paramInt)
    {
        if (state != STOP)
        {
            if (state == INITIAL || paramInt == STOP)
            {
                state = paramInt;
            }
        }
    }

    static final int PREPARE = 5;
    static final int EXTRACT = 6;
    static final int INITIAL = 0;
    static final int CONTINUE = 1;
    static final int WAIT = 2;
    static final int STOP = 4;
    static final int PROCESS_NEXT_ENTRY = 3;
}
