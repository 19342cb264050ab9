package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Shows each image for its IconEntry index in milliseconds. It is the stage a ProgressTask reports
 * to: once the images have run and the task's screen has come, that screen takes its place.
 */
public class SplashCanvas extends Canvas implements EventObserver, Runnable {
    private IconEntry[] icons;
    private int current = 0;
    private boolean finished = false;
    private Displayable next = null;

    public SplashCanvas(IconEntry[] icons) {
        this.icons = icons;
    }

    public void startAnimation() {
        new Thread(this).start();
    }

    public void run() {
        for (int i = 0; i < icons.length; i++) {
            current = i;
            repaint();
            try {
                // The entry's index is used as the time to show it, in milliseconds.
                Thread.sleep(icons[i].getIndex());
            } catch (InterruptedException ex) {
            }
        }
        // Both run and onEvent set their part and check under this lock; whichever comes last
        // shows the next screen.
        synchronized (this) {
            finished = true;
            showNext();
        }
    }

    public synchronized void onEvent(EventSource source, AppEvent event) {
        // Only a DisplayableWrapper carries the next screen; other events are ignored.
        if (event instanceof DisplayableWrapper) {
            next = ((DisplayableWrapper) event).getDisplayable();
            showNext();
        }
    }

    private void showNext() {
        if (finished && next != null) {
            ScreenNavigator.replaceScreen(next);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        // current is set by the animation thread; paint draws that image centred on white.
        g.drawImage(icons[current].getIcon(), getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
