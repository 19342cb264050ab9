/*
 * Shows the help topics as an implicit list and opens the chosen topic's text in its own form. The
 * constructor reads titles from the resource keys help.title.0, help.title.1 and so on, and
 * appends one row per title until a lookup returns the fallback marker, so each row's index equals
 * its key number. Choosing a row pushes a MessageForm built from help.messages with that same
 * number, which splits the text into paragraphs. Back on either screen pops it through
 * ScreenNavigator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public class HelpScreen extends List implements CommandListener {
    private static Logger logger = Logger.getLogger(HelpScreen.class);
    private static Image helpIcon = Resources.getImage("App-Help-Icon");
    /**
     * A small plain proportional font, created once and shared by every help paragraph through
     * getMessageFont.
     */
    private static Font messageFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Command selectCommand;
    public Command backCommand;

    public HelpScreen() {
        // Selecting an entry of an implicit list fires selectCommand.
        super(Resources.getString("help.label"), List.IMPLICIT);
        selectCommand = UiHelper.createCommand("open.label", Command.OK, 4, Config.PRIMARY);
        backCommand = new Command(Resources.getString("back.label"), Command.BACK, 55);
        UiHelper.setHeadlineIcon(this, Resources.zipIcon);
        String title = null;
        int i = 0;

        // titles are numbered from 0 until the first missing key
        while (!((title = this.getHelpTitle(i)) == "!!!UNKNOWN_MESSAGE!!!")) {
            this.append(title, helpIcon);
            ++i;
        }

        this.addCommand(backCommand);
        this.setSelectCommand(selectCommand);
        this.setCommandListener(this);
    }

    public void commandAction(Command command, Displayable screen) {
        if (command == backCommand) {
            ScreenNavigator.popScreen();
        } else if (command == selectCommand) {
            // The selected row index is used as the help.messages key number, which matches
            // because titles were appended in key order from 0.
            ScreenNavigator.pushScreen(new MessageForm(this.getSelectedIndex()));
        }
    }

    private String getHelpTitle(int index) {
        String keyName = "help.title." + index;
        // A missing key yields the fallback marker, which is the value the constructor's loop
        // stops on.
        return Resources.getString(keyName, "!!!UNKNOWN_MESSAGE!!!");
    }

    public static Font getMessageFont() {
        return messageFont;
    }

    /**
     * An inner form that shows one help entry as separate paragraphs. Any command on it pops it.
     */
    public class MessageForm extends Form implements CommandListener {

        public MessageForm(int helpIndex) {
            super(Resources.getString("help.label"));
            UiHelper.setHeadlineIcon(this, Resources.zipIcon);
            this.addCommand(UiHelper.createCommand("back.label", Command.BACK, 1, Config.SECONDARY));
            this.setCommandListener(this);
            this.showMessages(helpIndex);
        }

        public void commandAction(Command command, Displayable displayable) {
            ScreenNavigator.popScreen();
        }

        // splits the help text into paragraphs at each "<p>" marker
        private void showMessages(int index) {
            String key = "help.messages." + index;
            String text = Resources.getString(key, "!!!UNKNOWN_MESSAGE!!!");
            // A missing message key leaves the form with only its back command.
            if (text != "!!!UNKNOWN_MESSAGE!!!") {
                int offset = 0;
                String separator = "<p>";
                int separatorLength = separator.length();

                int pos;
                // Each pass cuts the text at the first marker, adds the trimmed piece before it if
                // that piece is not blank, and keeps the rest. For example, "A<p> <p>B" adds A,
                // skips the blank piece, and then adds B after the loop. The text after the last
                // marker is added as it is, untrimmed.
                for (; (pos = text.indexOf("<p>")) != -1; text = text.substring(pos + separatorLength)) {
                    String paragraph = text.substring(0, pos).trim();
                    if (paragraph.length() != 0) {
                        this.addParagraph(paragraph);
                    }
                }

                this.addParagraph(text);
            }
        }

        public void addParagraph(String text) {
            StringItem item = new StringItem("", text);
            // Each paragraph goes on its own row.
            item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
            item.setFont(HelpScreen.getMessageFont());
            this.append(item);
            // A full-width spacer 3 pixels high separates one paragraph from the next.
            this.append(new Spacer(this.getWidth(), 3));
        }
    }

}
