/*
 * Starts the app once in German with no root property, so the browser lists the file system roots.
 * All tests share that browser. They cover the splash delay, a root added after the start, German
 * labels and messages, and path properties and image placeholders from Resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Image;

import net.sysarel.zip4me.resources.ZipViewer_de;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start with no root folder set, in German.
 */
public class StartTest {
    private static FileListScreen browser;
    private static long startMillis;

    @BeforeClass
    public static void startInGerman() throws Exception {
        System.setProperty("microedition.locale", "de-DE");
        long start = System.currentTimeMillis();
        browser = Phone.start();
        // This time includes the splash screen, which the first test checks.
        startMillis = System.currentTimeMillis() - start;
    }

    @Test
    public void splashThenBrowserListingTheRoots() throws Exception {
        // The start includes the splash, so it takes at least 8000 ms.
        assertTrue(startMillis >= 8000);
        assertEquals("MobileZip", browser.getTitle());
        // Only "c/" exists as a root at the start.
        assertEquals(1, browser.size());
        assertEquals("c/", browser.getString(0));
    }

    @Test
    public void aRootMountedLaterLeadsBackToTheRoots() throws Exception {
        new File(Phone.fs, "d").mkdirs();
        // As the file system registry tells of a card put in after the start.
        FallbackFactory.getInstance().rootChanged(0, "d/");
        // A reload is needed before the new root shows as a row.
        browser.reload();
        Phone.select(browser, "d/");
        Phone.command(browser, "fire");
        // Going back from inside d/ returns to the list of roots.
        Phone.command(browser, "back.label");
        FallbackFactory.getInstance().rootChanged(1, "d/");
        // After the second change the browser is on the roots list again, with d/ still selected.
        assertTrue(browser.rootNode == FallbackFactory.getInstance());
        assertEquals("d/", browser.getString(browser.getSelectedIndex()));
        // Reloads so the later tests see the current roots.
        browser.reload();
    }

    @Test
    public void labelsAndMessagesComeFromTheGermanBundle() throws Exception {
        ZipViewer_de german = new ZipViewer_de();
        Phone.command(browser, "quit.label");
        ChoiceAlert quit = (ChoiceAlert) Phone.waitFor(ChoiceAlert.class, 1000);
        // Compared with the German bundle itself, so the text must come from ZipViewer_de.
        assertEquals(german.lookup("are.you.sure.msg"), quit.getString());
        assertEquals(german.lookup("quit.label"), Resources.getString("quit.label"));
        Phone.command(quit, "no.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void pathPropertyEndsWithSlashAndMissingImagesArePlaceholders() {
        System.setProperty("test.path", "c/docs");
        // A slash is added only when it is missing, and an unset property gives null.
        assertEquals("c/docs/", Resources.getPathProperty("test.path"));
        System.setProperty("test.path", "c/docs/");
        assertEquals("c/docs/", Resources.getPathProperty("test.path"));
        assertEquals(null, Resources.getPathProperty("test.unset"));
        Image placeholder = Resources.getImage("no.such.key");
        assertEquals(16, placeholder.getWidth());
        // Missing images share one 16-pixel-wide placeholder instance.
        assertTrue(Resources.getImage("App-Folder-Icon") == placeholder);
    }
}
