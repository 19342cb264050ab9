package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;
import org.microemu.microedition.ImplFactory;

/**
 * Starts MainMidlet in MicroEmulator as the README's headless command does, on a fresh folder as
 * the phone's file system (root "c/"), and works its screens as a user would.
 */
public class Phone {
    /**
     * A fresh folder for each JVM, named by nanoTime.
     */
    public static final File fs = new File(System.getProperty("java.io.tmpdir"), "mobilezip-" + System.nanoTime());

    public static FileListScreen start() throws Exception {
        new File(fs, "c").mkdirs();
        System.setProperty("mobilezip.fs", fs.getPath());
        // Runs the app the way the headless command does, with MobileZip.jad as the descriptor.
        Headless.main(new String[] { "--usesystemclassloader", "--impl", "com.siemens.mp.io.file.SiemensFileSystem",
                "--propertiesjad", "MobileZip.jad", "net.sysarel.zip4me.MainMidlet" });
        // The long wait allows for the splash, which lasts at least 8 s.
        return (FileListScreen) waitFor(FileListScreen.class, 30000);
    }

    /**
     * Waits until the top screen is of the class, and returns it.
     */
    public static Displayable waitFor(Class screen, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 50 ms and fails naming the screen that is shown instead.
        while (!screen.isInstance(ScreenNavigator.currentScreen())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No " + screen.getName() + " but " + ScreenNavigator.currentScreen());
            }
            Thread.sleep(50);
        }
        return ScreenNavigator.currentScreen();
    }

    private static Displayable lastAlert;

    /**
     * The text of the message alert that comes on the display, a new one, not that of the last call.
     */
    public static String alertText() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        Displayable current;
        while (!((current = ScreenNavigator.getDisplay().getCurrent()) instanceof Alert) || current instanceof ChoiceAlert
                || current == lastAlert) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No message but " + current);
            }
            Thread.sleep(50);
        }
        lastAlert = current;
        return ((Alert) current).getString();
    }

    /**
     * How many file connections MicroEmulator holds open: those the stand-in's "file" scheme hands
     * on to.
     */
    public static int openConnections() throws Exception {
        // Reads the emulator's private fields by name, so this depends on its internal field
        // names.
        Object scheme = ImplFactory.getCGFImplementation("file:///");
        Field files = scheme.getClass().getDeclaredField("val$files");
        files.setAccessible(true);
        Object connector = files.get(scheme);
        Field open = connector.getClass().getDeclaredField("openConnection");
        open.setAccessible(true);
        return ((java.util.List) open.get(connector)).size();
    }

    public static File file(String path, byte[] data) throws IOException {
        File f = new File(fs, path);
        // Missing folders are created and an existing file is overwritten.
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f;
    }

    /**
     * Selects the row named name.
     */
    public static void select(List list, String name) {
        for (int i = 0; i < list.size(); i++) {
            // Exact name match; the first matching row wins.
            if (list.getString(i).equals(name)) {
                list.setSelectedIndex(i, true);
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    /**
     * Runs the command of the screen whose label the bundle holds under key; "fire" is the list's
     * select command. As MicroEmulator's menu runs it: on the event thread, after any screen change
     * still pending, so the command changes no screen that the event thread is still showing.
     */
    public static void command(final Displayable screen, String key) throws Exception {
        // The select command is not in the screen's command list, so it is picked here directly.
        Command command = "fire".equals(key) ? List.SELECT_COMMAND : null;
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(screen);
        for (int i = 0; command == null && i < commands.size(); i++) {
            // Labels are compared through Resources, so keys work in any locale.
            if (((Command) commands.elementAt(i)).getLabel().equals(Resources.getString(key))) {
                command = (Command) commands.elementAt(i);
            }
        }
        if (command == null) {
            throw new AssertionError("No command " + key + " on " + screen);
        }
        final Command chosen = command;
        // Already on the event thread: run it directly, since waiting for callSerially there would
        // never end.
        if (Thread.currentThread().getName().equals(EventDispatcher.EVENT_DISPATCHER_NAME)) {
            ((CommandListener) screen).commandAction(chosen, screen);
            return;
        }
        final Throwable[] failure = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        ScreenNavigator.getDisplay().callSerially(new Runnable() {
            public void run() {
                try {
                    ((CommandListener) screen).commandAction(chosen, screen);
                } catch (Throwable t) {
                    failure[0] = t;
                }
                done.countDown();
            }
        });
        // Fails rather than hangs if the command blocks.
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("Command " + key + " did not end");
        }
        // Rethrown on the test thread so that assertion errors inside the command fail the test.
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw (Exception) failure[0];
        }
    }
}
