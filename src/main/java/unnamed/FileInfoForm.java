/*
 * Displays details of one file or folder. The constructor opens a FileConnection for the URL and
 * appends the name, path and last-modified time, plus the size for files only, as labelled rows
 * separated by thin spacers; it then closes the connection. Pressing OK pops this screen from
 * ScreenNavigator's stack.
 */
package unnamed;

import com.siemens.mp.io.file.FileConnection;

import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public class FileInfoForm extends Form implements CommandListener {

    private Logger logger = Logger.getLogger(FileInfoForm.class);

    // header icon
    private Image headerIcon = Resources.zipIcon;

    // commands
    private static Command okCommand = UiHelper.createCommand("ok.label", Command.OK, 10, Config.OK_SHORTCUT);

    private String fileName;
    private String lastModified;
    private String filePath;
    private String fileSize;
    private String url;

    /**
     * The constructor reads this while it still holds the initializer value, so changing it
     * afterwards does not affect what was loaded.
     */
    public int mode = Connector.READ_WRITE;

    // labels
    private static final String LABEL_FILENAME = Resources.getString("filename.label");
    private static final String LABEL_FILESIZE = Resources.getString("filesize.label");
    private static final String LABEL_PATH = Resources.getString("path.label");
    private static final String LABEL_LAST_MODIFIED = Resources.getString("lastmodified.label");
    private static final String LABEL_BYTES = Resources.getString("bytes.label");

    public FileInfoForm(String title, String url) {
        super(title);
        this.url = url;
        UiHelper.setHeadlineIcon(this, headerIcon);
        addCommand(okCommand);
        setCommandListener(this);
        // This runs inside the constructor, so a failed open makes the constructor itself throw
        // IllegalStateException.
        loadFileInfo();
    }

    private void loadFileInfo() {
        FileConnection f = null;
        try {
            f = (FileConnection) Connector.open(url, mode);

            // A path that does not exist leaves the form with no rows, only the OK command.
            if (f.exists()) {

                appendSpacer();
                fileName = f.getName();
                append(new StringItem(LABEL_FILENAME, fileName, Item.PLAIN));

                appendSpacer();
                filePath = f.getPath();
                append(new StringItem(LABEL_PATH, filePath, Item.PLAIN));

                appendSpacer();
                Date d = new Date(f.lastModified());
                lastModified = d.toString();
                // reorder to date, year, then time
                String date = lastModified.substring(0, 11);
                String time = lastModified.substring(11, 20);
                int len = lastModified.length();
                String year = lastModified.substring(len - 4, len);

                StringBuffer date2 = new StringBuffer();
                date2.append(date).append(year).append(",").append(time);

                append(new StringItem(LABEL_LAST_MODIFIED, date2.toString(), Item.PLAIN));

                appendSpacer();
                if (!f.isDirectory()) {
                    fileSize = (new Long(f.fileSize())).toString();
                    append(new StringItem(LABEL_FILESIZE, fileSize + " " + LABEL_BYTES, Item.PLAIN));
                }
            }
        } catch (Exception e) {
            // Any failure becomes this exception, including a ClassCastException when the URL does
            // not open a FileConnection; the cause and its message are not kept.
            throw new IllegalStateException("Unable to open file connection (url=" + url + "), appender cannot be initialized.");
        } finally {
            // Close errors are swallowed, so they never replace the result or the exception above.
            try {
                if (f != null) {
                    f.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public void commandAction(Command c, Displayable d) {
        ScreenNavigator.popScreen();
    }

    private void appendSpacer() {
        append(new Spacer(getWidth(), 3));
    }

}
