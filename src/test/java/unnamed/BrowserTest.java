/*
 * Drives the running app's file browser against a temporary folder tree. The class setup writes
 * four files under "c/", sets the root property and starts the app once. All tests then share that
 * single browser screen, and the per-test setup clears stacked screens and presses back until the
 * browser's node has no parent. Each test picks rows by their shown name and runs commands by
 * resource key, then waits for the screen class it expects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Browse, file info, delete, help and about, on the configured root folder "c/".
 */
public class BrowserTest {
    /**
     * Started once for the whole class, so files deleted by one test stay deleted for the tests
     * after it.
     */
    private static FileListScreen browser;

    @BeforeClass
    public static void startOnRoot() throws Exception {
        Phone.file("c/docs/sub/deep.txt", "deep".getBytes());
        Phone.file("c/docs/notes.txt", "some notes".getBytes());
        Phone.file("c/full/kept.txt", "kept".getBytes());
        Phone.file("c/gone.txt", "gone".getBytes());
        // Set before the start so the browser opens inside "c/" instead of on the list of roots.
        System.setProperty("mobilezip.root", "c/");
        browser = Phone.start();
    }

    @Before
    public void backToRoot() throws Exception {
        // Screens are cleared first so that a dialog left by an earlier test no longer covers the
        // browser before back is pressed.
        ScreenNavigator.clearScreens();
        // Each back moves up one folder; the loop ends only when the top node is reached.
        while (browser.rootNode.getParent() != null) {
            Phone.command(browser, "back.label");
        }
    }

    /**
     * Returns the text of the first item whose label equals the localized label of labelKey, or
     * null if no item matches. A matching item must be a StringItem, or the cast throws.
     */
    private static String text(Form form, String labelKey) {
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (Resources.getString(labelKey).equals(item.getLabel())) {
                return ((javax.microedition.lcdui.StringItem) item).getText();
            }
        }
        return null;
    }

    @Test
    public void browsesDownAndUpSelectingTheFolderCameFrom() throws Exception {
        Phone.select(browser, "docs/");
        Phone.command(browser, "fire");
        Phone.select(browser, "sub/");
        Phone.command(browser, "fire");
        // sub/ holds only deep.txt, so the file has to be the last row.
        assertEquals("deep.txt", browser.getString(browser.size() - 1));
        Phone.command(browser, "back.label");
        // Going back lands in docs/ with the folder just left already selected.
        assertEquals("sub/", browser.getString(browser.getSelectedIndex()));
        // The ".." row of docs/ is named after the folder above and lists it.
        assertEquals("c/", browser.getString(0));
        // Row 0 is the ".." row, so firing it goes up to the root.
        browser.setSelectedIndex(0, true);
        Phone.command(browser, "fire");
        assertEquals("docs/", browser.getString(browser.getSelectedIndex()));
        assertTrue(browser.rootNode.getParent() == null);
    }

    @Test
    public void fileInfoShowsNameAndSize() throws Exception {
        Phone.select(browser, "docs/");
        Phone.command(browser, "fire");
        Phone.select(browser, "notes.txt");
        // Counted before the command so the check after it shows that file info closed every
        // connection it opened.
        int open = Phone.openConnections();
        Phone.command(browser, "fileinfo.label");
        Form info = (Form) Phone.waitFor(FileInfoForm.class, 1000);
        assertEquals("notes.txt", text(info, "filename.label"));
        // "some notes" is 10 bytes long.
        assertEquals("10 " + Resources.getString("bytes.label"), text(info, "filesize.label"));
        assertEquals(open, Phone.openConnections());
        Phone.command(info, "ok.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void deleteAsksThenDeletesAndRefusesAFullFolder() throws Exception {
        Phone.select(browser, "gone.txt");
        Phone.command(browser, "delete.label");
        Phone.command(Phone.waitFor(ChoiceAlert.class, 1000), "no.label");
        assertTrue(new File(Phone.fs, "c/gone.txt").exists());
        Phone.command(browser, "delete.label");
        Phone.command(Phone.waitFor(ChoiceAlert.class, 1000), "yes.label");
        assertFalse(new File(Phone.fs, "c/gone.txt").exists());
        // The listing is refreshed after the delete, so no row may still name the removed file.
        for (int i = 0; i < browser.size(); i++) {
            assertFalse(browser.getString(i).equals("gone.txt"));
        }

        Phone.select(browser, "full/");
        Phone.command(browser, "delete.label");
        Phone.command(Phone.waitFor(ChoiceAlert.class, 1000), "yes.label");
        // full/ still holds kept.txt, so answering yes shows the not-empty message and the folder
        // is kept.
        assertEquals(Resources.getString("not.empty.msg"), Phone.alertText());
        assertTrue(new File(Phone.fs, "c/full/kept.txt").exists());
    }

    @Test
    public void helpListsTopicsAndShowsParagraphs() throws Exception {
        Phone.command(browser, "help.label");
        List help = (List) Phone.waitFor(HelpScreen.class, 1000);
        assertEquals(4, help.size());
        assertEquals(Resources.getString("help.title.1"), help.getString(1));
        help.setSelectedIndex(1, true);
        ((HelpScreen) help).commandAction(((HelpScreen) help).selectCommand, help);
        Form message = (Form) Phone.waitFor(HelpScreen.MessageForm.class, 1000);
        // Each paragraph is a text and a spacer.
        assertEquals(20, message.size());
        assertEquals("In this menu, you can find the following options:", ((javax.microedition.lcdui.StringItem) message.get(0)).getText());
        Phone.command(message, "back.label");
        Phone.command(Phone.waitFor(HelpScreen.class, 1000), "back.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }

    @Test
    public void aboutShowsVersionAndBuildDateOfTheDescriptor() throws Exception {
        Phone.command(browser, "about.label");
        Form about = (Form) Phone.waitFor(AboutForm.class, 1000);
        String all = "";
        for (int i = 0; i < about.size(); i++) {
            if (about.get(i) instanceof javax.microedition.lcdui.StringItem) {
                all += ((javax.microedition.lcdui.StringItem) about.get(i)).getText() + "|";
            }
        }
        // The texts are joined with "|", so the version and the build date must each be a whole
        // item, one directly after the other; the joined string is shown on failure.
        assertTrue(all, all.indexOf("|Version 1.0.0|2026-12-12|") >= 0);
        Phone.command(about, "back.label");
        assertTrue(ScreenNavigator.currentScreen() == browser);
    }
}
