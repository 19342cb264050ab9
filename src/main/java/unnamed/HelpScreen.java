package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public class HelpScreen extends List implements CommandListener {
    private static Logger logger = Logger.getLogger(HelpScreen.class);
    private static Image helpIcon = Resources.getImage("App-Help-Icon");
    /**
     * MIDP constants: FACE_PROPORTIONAL (64), STYLE_PLAIN (0), SIZE_SMALL (8).
     */
    private static javax.microedition.lcdui.Font messageFont = javax.microedition.lcdui.Font.getFont(64, 0, 8);
    public Command selectCommand;
    public Command backCommand;

    public HelpScreen() {
        // List type 3 is List.IMPLICIT, so selecting an entry fires selectCommand.
        super(Resources.getString("help.label"), 3);
        selectCommand = UiHelper.createCommand("open.label", 4, 4, Config.PRIMARY);
        backCommand = new Command(Resources.getString("back.label"), 2, 55);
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
            // The selected row index is used as the help message index, so titles and messages
            // must share numbering.
            ScreenNavigator.pushScreen(new MessageForm(this.getSelectedIndex()));
        }
    }

    private String getHelpTitle(int index) {
        String keyName = "help.title." + index;
        return Resources.getString(keyName, "!!!UNKNOWN_MESSAGE!!!");
    }

    public static Font getMessageFont() {
        return messageFont;
    }

    public class MessageForm extends Form implements CommandListener {

        public MessageForm(int helpIndex) {
            super(Resources.getString("help.label"));
            UiHelper.setHeadlineIcon(this, Resources.zipIcon);
            this.addCommand(UiHelper.createCommand("back.label", 2, 1, Config.SECONDARY));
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
            // This is a reference comparison, like the title check: only the returned default
            // counts as missing.
            if (text != "!!!UNKNOWN_MESSAGE!!!") {
                int offset = 0;
                String separator = "<p>";
                int separatorLength = separator.length();

                int pos;
                // Each pass cuts the text just after the marker. Empty pieces between adjacent
                // markers are skipped. "a<p><p>b" yields "a", then "b" from the call after the
                // loop.
                for (; (pos = text.indexOf("<p>")) != -1; text = text.substring(pos + separatorLength)) {
                    String paragraph = text.substring(0, pos).trim();
                    if (paragraph.length() != 0) {
                        this.addParagraph(paragraph);
                    }
                }

                // The final piece is added without trimming or an empty check.
                this.addParagraph(text);
            }
        }

        public void addParagraph(String text) {
            StringItem item = new StringItem("", text);
            // 512 is Item.LAYOUT_NEWLINE_AFTER, which puts each paragraph on its own row.
            item.setLayout(512);
            item.setFont(HelpScreen.getMessageFont());
            this.append(item);
            this.append(new Spacer(this.getWidth(), 3));
        }
    }

}
