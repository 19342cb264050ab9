/*
 * Keeps a stack of screens and shows the top one on the MIDlet's Display. init must run before any
 * method that uses the display. Alerts shown through showAlert are not placed on the stack.
 */
package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class ScreenNavigator {

    private static Logger LOGGER = Logger.getLogger(ScreenNavigator.class);

    public static Stack screenStack = new Stack();
    public static MIDlet midlet = null;
    public static Display display = null;

    public static void init(MIDlet midlet) {
        ScreenNavigator.midlet = midlet;
        ScreenNavigator.display = Display.getDisplay(midlet);
    }

    public static MIDlet getMidlet() {
        return midlet;
    }

    public static Display getDisplay() {
        return display;
    }

    public static void pushScreen(Displayable d) {
        screenStack.push(d);
        getDisplay().setCurrent(d);
    }

    /**
     * On an empty stack, this simply pushes.
     */
    public static void replaceScreen(Displayable d) {
        if (!screenStack.empty()) {
            screenStack.pop();
        }
        screenStack.push(d);
        getDisplay().setCurrent(d);
    }

    /**
     * Popping the last screen leaves the display unchanged.
     */
    public static void popScreen() {
        if (!screenStack.empty()) {
            screenStack.pop();
            if (!screenStack.empty()) {
                getDisplay().setCurrent((Displayable) screenStack.peek());
            }
        }
    }

    public static Displayable currentScreen() {
        Displayable top = null;
        if (!screenStack.empty()) {
            top = (Displayable) screenStack.peek();
        }
        return top;
    }

    /**
     * Returns to the bottom screen. The loop leaves tmp at the earliest pushed screen still on the
     * stack, which is shown and pushed back, so the stack then holds only that screen. On an empty
     * stack, tmp stays null and null is pushed.
     */
    public static void clearScreens() {
        Displayable tmp = null;
        while (!screenStack.empty()) {
            tmp = (Displayable) screenStack.pop();
        }
        getDisplay().setCurrent(tmp);
        screenStack.push(tmp);
    }

    public static void showAlert(final Alert a) {
        // The alert is shown after any screen change still pending (callSerially runs after it),
        // which would otherwise replace it; it returns to the current top screen when dismissed.
        display.callSerially(new Runnable() {
            public void run() {
                display.setCurrent(a, currentScreen());
            }
        });
    }

}
