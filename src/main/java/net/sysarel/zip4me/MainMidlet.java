/*
 * MIDlet entry point. On first start it points the shared resource lookup at the ZipViewer bundle,
 * installs a log sink, shows a series of splash images and starts a background progress task that
 * reports to the splash screen. A static flag stops this setup from running again until destroyApp
 * clears it.
 */
package net.sysarel.zip4me;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.AppController;
import unnamed.Resources;
import unnamed.DefaultLogSink;
import unnamed.IconEntry;
import unnamed.LogLevel;
import unnamed.LogSink;
import unnamed.Logger;
import unnamed.ProgressTask;
import unnamed.ScreenNavigator;
import unnamed.SplashCanvas;

/**
 * Main MIDlet class
 */
public class MainMidlet extends MIDlet implements AppController {
    /**
     * Static, so it outlives a single MIDlet instance. startApp can be called again after pauseApp
     * and must not repeat the setup.
     */
    private static boolean canStart = true;

    public int mode = 3;

    private LogSink logSink = null;

    private static Logger logger = Logger.getLogger(MainMidlet.class);

    /**
     * Sets up resources and logging, then shows the splash screens
     * and starts the background task.
     */
    public void startApp() throws MIDletStateChangeException {

        if (MainMidlet.canStart) {
			canStart = false;
           // The bundle name is set before the image lookups below, because their keys are entries
           // of that bundle.
           Resources.setMidlet(this);
           Resources.setBundleName(viewerClassName);

           logSink = new DefaultLogSink();
           logSink.flush();
           Logger.setSink(logSink);

           // Initialised before pushScreen is called on it below.
           ScreenNavigator.init(this);
            Logger.getLoggerByName("").setLevel(LogLevel.DEFAULT);

            IconEntry[] icons = new IconEntry[] {
                new IconEntry(Resources.getImage("Siemens-Splash-Image"), 4000),
                new IconEntry(Resources.getImage("Ion-Splash-Image"), 2000),
                new IconEntry(Resources.getImage("App-Splash-Image"), 2000)
            };
            final SplashCanvas splash = new SplashCanvas(icons);
            ScreenNavigator.pushScreen(splash);
            splash.startAnimation();
            // The splash is added as a listener before start, so it is attached before the task
            // begins to run.
            ProgressTask task = new ProgressTask();
            task.addListener(splash);
            task.start();
		}
    }


    public void pauseApp() {
    }

    /**
     * Destroys the application
     */
    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		// Cleared so that a later startApp runs the full setup again.
		canStart = true;
		// logSink stays null if the MIDlet is destroyed before its first startApp.
		if (logSink != null) {
    		logSink.close();
		}
		notifyDestroyed();
    }

    /**
     * Quits the application
     */
    public void quit() {
        try {
            destroyApp(true);
        } catch (MIDletStateChangeException e) {

        }
    }

    private static String viewerClassName = "net.sysarel.zip4me.resources.ZipViewer";
}
