/*
 * Checks that the resource bundle follows the language in microedition.locale, whether it has a
 * country or not and with either separator, and uses the base bundle when the property is cleared.
 * Also checks that a logger with no level of its own takes the level of its nearest named ancestor
 * that has one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import net.sysarel.j2megui.common.ResourceBundle;
import net.sysarel.zip4me.resources.ZipViewer;
import net.sysarel.zip4me.resources.ZipViewer_de;
import net.sysarel.zip4me.resources.ZipViewer_tr;

import org.junit.Test;

public class LocaleAndLoggerTest {
    private static final String BASE = "net.sysarel.zip4me.resources.ZipViewer";

    @Test
    public void localeChainFromLanguageWithOrWithoutCountry() {
        // Paired by index with bundles; null means the property is cleared.
        String[] locales = { "de", "de-DE", "de_DE", "tr-TR", null };
        Class[] bundles = { ZipViewer_de.class, ZipViewer_de.class, ZipViewer_de.class, ZipViewer_tr.class, ZipViewer.class };
        for (int i = 0; i < locales.length; i++) {
            if (locales[i] == null) {
                System.clearProperty("microedition.locale");
            } else {
                System.setProperty("microedition.locale", locales[i]);
            }
            ResourceBundle bundle = ResourceBundle.loadBundle(BASE);
            assertEquals(locales[i], bundles[i], bundle.getClass());
            // A key the language bundle lacks comes from the base bundle.
            assertEquals("MobileZip", bundle.lookup("application.title"));
        }
    }

    @Test
    public void loggerLevelsComeFromTheNearestParent() {
        final Vector lines = new Vector();
        // The sink keeps each formatted line, so the test can count what got past the level check.
        Logger.setSink(new LogSink() {
            public void flush() {
            }

            public void close() {
            }

            public void write(LogLevel level, String name, String message, Throwable t) {
                lines.addElement(new LogFormatter().format(level, name, message, t));
            }
        });
        Logger child = Logger.getLoggerByName("app.part.Child");
        // With no level set on any ancestor, INFO passes and FINE does not.
        assertTrue(child.isLoggable(LogLevel.INFO));
        assertFalse(child.isLoggable(LogLevel.FINE));
        child.info("one");
        assertTrue(((String) lines.lastElement()).endsWith(";INFO   ;app.part.Child;one;"));

        Logger.getLoggerByName("app").setLevel(LogLevel.WARNING);
        child.info("two");
        // Still one line: "two" was dropped because the child now inherits WARNING from "app".
        assertEquals(1, lines.size());
        assertTrue(child.isLoggable(LogLevel.SEVERE));

        Logger.getLoggerByName("app.part").setLevel(LogLevel.OFF);
        assertFalse(child.isLoggable(LogLevel.SEVERE));
        // "app.other" is not below "app.part", so it still inherits WARNING from "app".
        assertTrue(Logger.getLoggerByName("app.other").isLoggable(LogLevel.WARNING));
    }
}
