package unnamed;

/**
 * The application as the screens see it: Quit ends it.
 */
public interface AppController {

    /**
     * Called from a screen's Quit command to end the application.
     */
    public void quit();
}
