/*
 * Shows a two-button alert and hands the user's choice to subclasses. Each constructor adds a yes
 * command and a no command, sets an unlimited timeout so the alert stays until one is chosen, and
 * registers the alert as its own listener. commandAction then calls onYes or onNo.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public abstract class ChoiceAlert extends Alert implements CommandListener {

    private Command yesCommand = null;
    private Command noCommand = null;
    public String text = null;
    private boolean dismissed = false;

    // ///////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // ///////////////////////////////////////////////////////////

    public ChoiceAlert(String title) {
        super(title);
        setupCommands(null, null);
        setTimeout(Alert.FOREVER);
    }

    public ChoiceAlert(String title, String alertText, Image alertImage, AlertType alertType) {
        super(title, alertText, alertImage, alertType);
        setupCommands(null, null);
        setTimeout(Alert.FOREVER);
    }

    public ChoiceAlert(String title, String alertText, Image alertImage, AlertType alertType, String yes, String no) {
        super(title, alertText, alertImage, alertType);
        setupCommands(yes, no);
        setTimeout(Alert.FOREVER);
    }

    /**
     * Labels are resource keys, not display text, and a null label falls back to "yes.label" or
     * "no.label". For example, UnzipForm passes "blank" for the yes button of its error alert, so
     * that key is what gets resolved.
     */
    private void setupCommands(String yes, String no) {
        if (no == null) {
            no = "no.label";
        }
        if (yes == null) {
            yes = "yes.label";
        }
        yesCommand = UiHelper.createCommand(yes, Command.OK, 1, Config.OK_SHORTCUT);
        noCommand = UiHelper.createCommand(no, Command.BACK, 1, Config.BACK_SHORTCUT);
        addCommand(noCommand);
        addCommand(yesCommand);
        setCommandListener(this);
    }

    /**
     * Commands are matched by identity with the two created here, so any other command added later
     * is ignored.
     */
    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == noCommand) {
            onNo();
        } else if (cmd == yesCommand) {
            onYes();
        }
    }

    public abstract void onYes();

    public abstract void onNo();

    public void setText(String text) {
        this.text = text;
    }

}
