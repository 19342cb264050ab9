package unnamed;

/**
 * Event of a failed zip or unzip step; the message names what failed.
 */
public class ErrorEvent extends AppEvent {
    /**
     * Kept as given, null included.
     */
    private String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
