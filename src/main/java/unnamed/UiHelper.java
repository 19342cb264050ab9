package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Helper class for UI management
 */
public class UiHelper {

    /**
     * The label is a resource key resolved through Resources.
     */
    public static final Command createCommand(String label, int commandType, int priority, char shortcut) {
        // The shortcut character is bound to the command through the Siemens extension.
        return new com.siemens.mp.lcdui.Command(Resources.getString(label), commandType, priority, shortcut);
    }

    public static void setHeadlineIcon(Displayable d, Image image) {
        com.siemens.mp.lcdui.Displayable.setHeadlineIcon(d, image);
    }

}
