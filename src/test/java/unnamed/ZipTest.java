/*
 * Tests the zip command of the file browser end to end on the emulated phone. The static setup
 * runs once before the tests: it writes a repetitive text file of about 200000 bytes and an empty
 * folder under the "c/" root, and starts the browser that both tests share. The zip helper selects
 * an entry and issues the zip command, and waitForFinish polls the zip screen until it reports
 * completion and then closes it. One test checks the archive's contents and size, then declines
 * and accepts the overwrite question; the other checks that a folder yields the not-applicable
 * alert.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Zip file on the configured root folder "c/": the archive lands in "c/zipped/".
 */
public class ZipTest {
    private static FileListScreen browser;
    private static byte[] text;

    @BeforeClass
    public static void start() throws Exception {
        StringBuffer sb = new StringBuffer();
        // The fixed seed makes the text identical on every run, and its repeated wording lets the
        // size check prove real compression.
        Random random = new Random(7);
        // Whole lines are appended, so the text ends up slightly longer than 200000 characters.
        while (sb.length() < 200000) {
            sb.append("line ").append(random.nextInt(1000)).append(" of some text\n");
        }
        text = sb.toString().getBytes();
        Phone.file("c/notes.txt", text);
        new File(Phone.fs, "c/folder").mkdirs();
        // This is set before Phone.start() so that it is already in place when the browser is
        // created.
        System.setProperty("mobilezip.root", "c/");
        browser = Phone.start();
    }

    /**
     * Reads the entry back with the JDK's own zip reader, 4096 bytes at a time, so the archive is
     * checked independently of the code that wrote it.
     */
    private static byte[] unzip(File archive, String name) throws Exception {
        java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive);
        InputStream in = zip.getInputStream(zip.getEntry(name));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1;) {
            out.write(buf, 0, n);
        }
        zip.close();
        return out.toByteArray();
    }

    private static ZipScreen zip(String name) throws Exception {
        Phone.select(browser, name);
        Phone.command(browser, "zip.file.label");
        // The screen pushed above the browser: an overwrite question may already stand above it.
        return (ZipScreen) ScreenNavigator.screenStack.elementAt(ScreenNavigator.screenStack.indexOf(browser) + 1);
    }

    private static void waitForFinish(ZipScreen screen) throws Exception {
        // The status text is at index 4 of the screen's items and the percentage is at index 1.
        StringItem status = (StringItem) screen.get(4);
        long end = System.currentTimeMillis() + 20000;
        while (!Resources.getString("zip.finished.label").equals(status.getText())) {
            // This fails the test if the status has not reached the finished text within 20
            // seconds, checking every 50 ms.
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        assertEquals("100 %", ((StringItem) screen.get(1)).getText());
        Phone.command(screen, "close.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void zipsAFileThenAsksBeforeOverwriting() throws Exception {
        File archive = new File(Phone.fs, "c/zipped/notes.zip");
        waitForFinish(zip("notes.txt"));
        assertArrayEquals(text, unzip(archive, "notes.txt"));
        assertTrue(archive.length() < text.length / 2);

        // A known timestamp proves that "no" leaves the archive untouched and that "yes" rewrites
        // it.
        archive.setLastModified(1000000000000L);
        zip("notes.txt");
        ChoiceAlert question = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 5000);
        assertTrue(question.getString().startsWith(Resources.getString("overwrite.msg")));
        Phone.command(question, "no.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
        assertEquals(1000000000000L, archive.lastModified());

        // The zip screen is taken before the question is answered, so the wait can then follow its
        // progress.
        ZipScreen screen = zip("notes.txt");
        Phone.command(Phone.waitFor(ChoiceAlert.class, 5000), "yes.label");
        waitForFinish(screen);
        assertTrue(archive.lastModified() != 1000000000000L);
        assertArrayEquals(text, unzip(archive, "notes.txt"));
        // A successful overwrite must leave no temporary archive behind.
        assertTrue(!new File(Phone.fs, "c/zipped/notes.zip.tmp").exists());
    }

    @Test
    public void zipOnAFolderIsNotApplicable() throws Exception {
        Phone.select(browser, "folder/");
        // As MicroEmulator's menu runs it, on the event thread: the screen set current, then its command.
        ScreenNavigator.getDisplay().callSerially(new Runnable() {
            public void run() {
                ScreenNavigator.getDisplay().setCurrent(browser);
                try {
                    Phone.command(browser, "zip.file.label");
                } catch (Exception e) {
                    // Runnable.run cannot throw checked exceptions, so they are wrapped.
                    throw new RuntimeException(e);
                }
            }
        });
        assertEquals(Resources.getString("notApplicable.label"), Phone.alertText());
    }
}
