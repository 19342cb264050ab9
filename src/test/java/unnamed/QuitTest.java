/*
 * Starts the app, confirms quit with yes, and checks that the emulator's current MIDlet is no
 * longer the app's.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {

    @Test
    public void quitAsksThenEndsTheMidlet() throws Exception {
        FileListScreen browser = Phone.start();
        assertTrue(MIDletBridge.getCurrentMIDlet() == ScreenNavigator.getMidlet());
        Phone.command(browser, "quit.label");
        Phone.command(Phone.waitFor(ChoiceAlert.class, 1000), "yes.label");
        assertTrue(MIDletBridge.getCurrentMIDlet() != ScreenNavigator.getMidlet());
    }
}
