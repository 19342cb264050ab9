/*
 * Builds two archives and one plain file under "c/" with java.util.zip, then starts the app once
 * with "c/" as its root. pack.zip holds a folder entry, two deflated files and one stored file,
 * all with one fixed time. evil.zip holds a single entry whose name climbs to the parent folder.
 * The tests open archives in their own list screens, read entry info and unzip everything to
 * c/unzipped while a listener records the file counts. They answer overwrite and error dialogs.
 * Tests that damage an archive write the changed bytes under a new name, so pack.zip stays intact
 * for the others.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Open, browse and unzip archives made by java.util.zip in the configured root folder "c/".
 */
public class UnzipTest {
    private static FileListScreen browser;
    private static byte[] text = "Some text in a folder.\n".getBytes();
    /**
     * Filled with seed 3 in start, so deflate barely shrinks it, yet the bytes are the same on
     * every run.
     */
    private static byte[] binary = new byte[150000];
    private static byte[] top = "stored at the top".getBytes();
    private static long time;

    @BeforeClass
    public static void start() throws Exception {
        new Random(3).nextBytes(binary);
        Calendar cal = Calendar.getInstance();
        cal.set(2020, Calendar.MAY, 17, 10, 20, 30);
        // Drops the current milliseconds that Calendar keeps, so the time is a whole second and
        // can match the reader's time.
        time = cal.getTime().getTime() / 1000 * 1000;
        // The static block has already made "c/", so this file can be opened.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(Phone.fs, "c/pack.zip")));
        put(zip, "dir/", new byte[0], false);
        put(zip, "dir/a.txt", text, false);
        put(zip, "dir/sub/b.bin", binary, false);
        // Stored, so its bytes appear verbatim and its local header can be found by name in
        // entryReaderChecksTheCrc.
        put(zip, "top.txt", top, true);
        zip.close();
        zip = new ZipOutputStream(new FileOutputStream(new File(Phone.fs, "c/evil.zip")));
        // The entry name climbs out of the target folder.
        put(zip, "../evil.txt", text, false);
        zip.close();
        Phone.file("c/plain.txt", text);
        System.setProperty("mobilezip.root", "c/");
        browser = Phone.start();
    }

    static {
        // Runs when the class is initialized, before start writes any file.
        new File(Phone.fs, "c").mkdirs();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data, boolean stored) throws Exception {
        java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(name);
        // Written as the DOS time and as an extended timestamp, which the reader takes.
        entry.setLastModifiedTime(java.nio.file.attribute.FileTime.fromMillis(time));
        // ZipOutputStream writes the size and CRC of a stored entry into its local header, so they
        // must be set beforehand. Deflated entries get a data descriptor after their data instead.
        if (stored) {
            CRC32 crc = new CRC32();
            crc.update(data);
            entry.setMethod(java.util.zip.ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCrc(crc.getValue());
        }
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    @Before
    public void backToRoot() throws Exception {
        // Only the stacked screens are cleared; the browser itself is left in "c/".
        ScreenNavigator.clearScreens();
    }

    /**
     * Deletes depth first; listFiles gives null for a file or a missing path, so an absent folder
     * is simply skipped.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        file.delete();
    }

    private static byte[] read(String path) throws Exception {
        RandomAccessFile f = new RandomAccessFile(new File(Phone.fs, path), "r");
        byte[] data = new byte[(int) f.length()];
        f.readFully(data);
        f.close();
        return data;
    }

    /**
     * Joins the rows with "|" so a whole listing can be compared as one string.
     */
    private static String rows(FileListScreen list) {
        String rows = "";
        for (int i = 0; i < list.size(); i++) {
            rows += list.getString(i) + "|";
        }
        return rows;
    }

    /**
     * Returns whatever screen is current after firing, which for an archive is a new list screen.
     */
    private static FileListScreen open(String name) throws Exception {
        Phone.select(browser, name);
        Phone.command(browser, "fire");
        return (FileListScreen) ScreenNavigator.currentScreen();
    }

    @Test
    public void opensAnArchiveAsTreeAndFlatView() throws Exception {
        FileListScreen archive = open("pack.zip");
        assertTrue(archive != browser);
        // The tree view shows only the top level; a.txt and sub/ appear under dir/.
        assertEquals("dir/|top.txt|", rows(archive));
        Phone.select(archive, "dir/");
        Phone.command(archive, "fire");
        assertEquals("a.txt|sub/|", rows(archive));
        Phone.command(archive, "back.label");
        assertEquals("dir/", archive.getString(archive.getSelectedIndex()));
        // The flat view lists each file by its full path and leaves out the folder entry "dir/".
        Phone.command(archive, "flat.view.label");
        assertEquals("dir/a.txt|dir/sub/b.bin|top.txt|", rows(archive));
        Phone.command(archive, "tree.view.label");
        assertEquals("dir/|top.txt|", rows(archive));
        Phone.command(archive, "back.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void fileInfoInAnArchiveShowsSizesRatioAndTime() throws Exception {
        FileListScreen archive = open("pack.zip");
        Phone.command(archive, "flat.view.label");
        Phone.select(archive, "dir/sub/b.bin");
        Phone.command(archive, "fire");
        Form info = (Form) Phone.waitFor(ZipEntryInfoForm.class, 1000);
        ZipEntry entry = ((ZipEntryInfoForm) info).entry;
        // The checked values sit at odd indices: name 1, compressed size 3, size 5, ratio 7 and
        // time 9.
        assertEquals("dir/sub/b.bin", ((StringItem) info.get(1)).getText());
        assertEquals("150000 " + Resources.getString("bytes.label"), ((StringItem) info.get(5)).getText());
        assertEquals(entry.getCompressedSize() + " " + Resources.getString("bytes.label"), ((StringItem) info.get(3)).getText());
        // The ratio is the share saved, in whole percent. For example, a compressed size of 150050
        // gives 15005000 / 150000 = 100, so the ratio is 0 %. The 100L keeps the product in a
        // long.
        assertEquals((100 - entry.getCompressedSize() * 100L / 150000) + " %", ((StringItem) info.get(7)).getText());
        // Compared at whole seconds.
        assertEquals(time, entry.getTimeMillis() / 1000 * 1000);
        assertTrue(((StringItem) info.get(9)).getText().indexOf("2020") > 0);
    }

    @Test
    public void openRefusesOtherFilesAndDamagedArchives() throws Exception {
        Phone.select(browser, "plain.txt");
        Phone.command(browser, "open.label");
        // Opening a file that is not an archive shows a message instead of a new screen.
        assertEquals(Resources.getString("openValid.label"), Phone.alertText());
        Phone.file("c/damaged.zip", "PK this is no archive".getBytes());
        // A reload is needed for the new file to appear as a row.
        browser.reload();
        open("damaged.zip");
        assertEquals(Resources.getString("fileLoadError.msg"), Phone.alertText());
    }

    /**
     * The listener is added before start is pressed, so every FileCountEvent is recorded.
     */
    private static UnzipForm unzipAll(String name, final Vector counts) throws Exception {
        Phone.select(browser, name);
        Phone.command(browser, "unzip.all.label");
        UnzipForm form = (UnzipForm) Phone.waitFor(UnzipForm.class, 1000);
        form.task.addListener(new EventObserver() {
            public void onEvent(EventSource source, AppEvent event) {
                if (event instanceof FileCountEvent) {
                    counts.addElement(new Integer(((FileCountEvent) event).getCount()));
                }
            }
        });
        Phone.command(form, "start.label");
        return form;
    }

    private static void waitForFinish(UnzipForm form) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // Item 4 shows the status. Any other screen coming up first, such as a question, fails the
        // test.
        while (!Resources.getString("unzip.finished.label").equals(((StringItem) form.get(4)).getText())) {
            assertTrue(System.currentTimeMillis() < end);
            if (ScreenNavigator.currentScreen() != form) {
                fail("Asked " + ScreenNavigator.currentScreen());
            }
            Thread.sleep(50);
        }
        Phone.command(form, "close.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void unzipsEveryFileThenAsksBeforeOverwriting() throws Exception {
        delete(new File(Phone.fs, "c/unzipped"));
        Vector counts = new Vector();
        // An equal count afterwards shows that the unzip closed every connection it opened.
        int open = Phone.openConnections();
        waitForFinish(unzipAll("pack.zip", counts));
        assertEquals(open, Phone.openConnections());
        assertArrayEquals(text, read("c/unzipped/dir/a.txt"));
        assertArrayEquals(binary, read("c/unzipped/dir/sub/b.bin"));
        assertArrayEquals(top, read("c/unzipped/top.txt"));
        // "Processing N of M" counts the files only, not the folder entry.
        assertEquals("[1, 2, 3]", counts.toString());

        Phone.file("c/unzipped/top.txt", "changed".getBytes());
        Phone.file("c/unzipped/dir/a.txt", "changed".getBytes());
        UnzipForm form = unzipAll("pack.zip", new Vector());
        // Three questions arise because top.txt, a.txt and b.bin all exist from the first run;
        // only top.txt is answered no.
        for (int answered = 0; answered < 3; answered++) {
            ChoiceAlert question = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 5000);
            assertTrue(question.getString().startsWith(Resources.getString("overwrite.msg")));
            Phone.command(question, question.getString().indexOf("top.txt") > 0 ? "no.label" : "yes.label");
            // After each answer the form comes back on top before the next question.
            Phone.waitFor(UnzipForm.class, 5000);
        }
        waitForFinish(form);
        assertEquals(open, Phone.openConnections());
        assertArrayEquals("changed".getBytes(), read("c/unzipped/top.txt"));
        assertArrayEquals(text, read("c/unzipped/dir/a.txt"));
        // No temporary file is left once the overwrite is done.
        assertFalse(new File(Phone.fs, "c/unzipped/dir/a.txt.tmp").exists());
        // The browser listing is refreshed and now shows the new folder.
        assertTrue(rows(browser).indexOf("unzipped/") >= 0);
    }

    @Test
    public void corruptEntryAndParentPathGiveTheErrorMessage() throws Exception {
        byte[] archive = read("c/pack.zip");
        // The CRC in b.bin's data descriptor no longer matches its data.
        int descriptor = 0;
        // The last data-descriptor signature is kept. top.txt is stored and has no descriptor, so
        // this one belongs to b.bin, the last deflated entry.
        for (int i = 0; i < archive.length - 4; i++) {
            if (archive[i] == 'P' && archive[i + 1] == 'K' && archive[i + 2] == 7 && archive[i + 3] == 8) {
                descriptor = i;
            }
        }
        // Flips one bit 1000 bytes before that descriptor, which lies inside b.bin's roughly
        // 150000 compressed bytes.
        archive[descriptor - 1000] ^= 1;
        Phone.file("c/corrupt.zip", archive);
        delete(new File(Phone.fs, "c/unzipped"));
        browser.reload();
        unzipAll("corrupt.zip", new Vector());
        ChoiceAlert error = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 10000);
        assertTrue(error.getString(), error.getString().startsWith(Resources.getString("unzip.error.msg") + " (dir/sub/b.bin)"));
        // No partial file is left for the failed entry.
        assertFalse(new File(Phone.fs, "c/unzipped/dir/sub/b.bin").exists());
        Phone.command(error, "ok.label");

        // Once more over the files already there: Yes to each question ends in the message too.
        Phone.file("c/unzipped/dir/sub/b.bin", binary);
        unzipAll("corrupt.zip", new Vector());
        // Answers yes to each overwrite question until an alert that is not such a question comes
        // up, which must be the error.
        while ((error = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 10000)).getString().startsWith(Resources.getString("overwrite.msg"))) {
            Phone.command(error, "yes.label");
        }
        assertTrue(error.getString(), error.getString().startsWith(Resources.getString("unzip.error.msg") + " (dir/sub/b.bin)"));
        // The copy already there survives the failed overwrite, and no temporary file remains.
        assertArrayEquals(binary, read("c/unzipped/dir/sub/b.bin"));
        assertFalse(new File(Phone.fs, "c/unzipped/dir/sub/b.bin.tmp").exists());
        Phone.command(error, "ok.label");

        unzipAll("evil.zip", new Vector());
        error = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 10000);
        assertTrue(error.getString(), error.getString().startsWith(Resources.getString("unzip.error.msg") + " (../evil.txt)"));
        // Nothing is written outside the target folder.
        assertFalse(new File(Phone.fs, "c/evil.txt").exists());
    }

    @Test
    public void entryReaderChecksTheCrc() throws Exception {
        byte[] archive = read("c/pack.zip");
        // top.txt is stored, so its text stands as is; its CRC in the local header is changed.
        int header = new String(archive, "ISO-8859-1").indexOf("top.txt") - 30;
        archive[header + 14] ^= 1;
        Phone.file("c/badcrc.zip", archive);
        // Reads the archive directly through a file URL, with no screens involved.
        EntryReader reader = new EntryReader(new ConnectionInputStream("file:///c/badcrc.zip"));
        ZipEntry entry;
        // closeEntry skips the rest of each earlier entry.
        while (!(entry = reader.getNextEntry()).getName().equals("top.txt")) {
            reader.closeEntry();
        }
        try {
            // top.txt's 17 bytes fit in the first read, so the CRC error can come when the end is
            // reached, as late as the second read.
            reader.read(new byte[100], 0, 100);
            reader.read(new byte[100], 0, 100);
            fail("No CRC error");
        } catch (ZipException expected) {
        }
        reader.close();
    }
}
