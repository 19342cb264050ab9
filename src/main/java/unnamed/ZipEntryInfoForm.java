/*
 * Shows the details of one ZIP entry as labeled text rows separated by 3-pixel spacers: full path,
 * compressed and uncompressed size in bytes, space saved as a percentage, and modification time.
 * Everything is built once by populate during construction. The single OK command pops the form.
 */
package unnamed;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public class ZipEntryInfoForm extends Form implements CommandListener {
  private Logger logger = Logger.getLogger(ZipEntryInfoForm.class);
  /**
   * A static command shared by every instance. commandAction pops the form whatever command
   * arrives.
   */
  public static final Command okCommand = UiHelper.createCommand("ok.label", Command.OK, 10, Config.PRIMARY);
  public ZipEntry entry;
  private String path;
  private String compressedText;
  private String uncompressedText;
  private String ratioText;
  private Date modifiedDate;
  /**
   * The labels are looked up once, when the class loads, and reused by all forms.
   */
  private static final String titleLabel = Resources.getString("fileinfo.label");
  private static final String pathLabel = Resources.getString("fullpath.label");
  private static final String compressedSizeLabel = Resources.getString("compressed.size.label");
  private static final String uncompressedSizeLabel = Resources.getString("uncompressed.size.label");
  private static final String ratioLabel = Resources.getString("compression.ratio.label");
  private static final String modifiedLabel = Resources.getString("last.modification.label");
  private static final String bytesLabel = Resources.getString("bytes.label");
  private static final String notAvailableLabel = Resources.getString("not.available.label");

  public ZipEntryInfoForm(ZipEntry entry) {
    super(titleLabel);
    this.entry = entry;
    UiHelper.setHeadlineIcon(this, Resources.zipIcon);
    this.addCommand(okCommand);
    this.setCommandListener(this);
    this.populate();
  }

  public void commandAction(Command command, Displayable displayable) {

        ScreenNavigator.popScreen();

  }

  private void populate() {
    this.addSpacer();
    this.path = this.entry.getName();
    this.append(new StringItem(pathLabel, this.path, Item.PLAIN));
    this.addSpacer();
    long compressedSize = this.entry.getCompressedSize();
    // A size of -1 means unknown and shows the not-available label in place of a byte count.
    this.compressedText = compressedSize == -1L ? notAvailableLabel : compressedSize + " " + bytesLabel;
    this.append(new StringItem(compressedSizeLabel, this.compressedText, Item.PLAIN));
    this.addSpacer();
    // -1 gives the not-available label.
    long uncompressedSize = this.entry.getSize();
    this.uncompressedText = uncompressedSize == -1L ? notAvailableLabel : uncompressedSize + " " + bytesLabel;
    this.append(new StringItem(uncompressedSizeLabel, this.uncompressedText, Item.PLAIN));
    this.addSpacer();
    // Zero, which would divide by zero, and -1 (unknown) give the not-available label.
    if (uncompressedSize <= 0L) {
      this.ratioText = notAvailableLabel;
    } else {
      // Example: compressed 300 and uncompressed 1000 give 100 - 30000/1000 = 70 %. The integer
      // division truncates, so 333 of 1000 gives 100 - 33 = 67 %.
      this.ratioText = 100L - compressedSize * 100L / uncompressedSize + " %";
    }

    this.append(new StringItem(ratioLabel, this.ratioText, Item.PLAIN));

    this.addSpacer();
    long timeMillis = this.entry.getTimeMillis();
    this.modifiedDate = new Date(timeMillis);
    String dateText = this.modifiedDate.toString();
    // These offsets assume the usual Date.toString layout "EEE MMM dd HH:mm:ss zzz yyyy". The
    // first 11 characters are the day part, the next 9 are the time with a trailing space, and the
    // last 4 are the year.
    String dayPart = dateText.substring(0, 11);
    String timePart = dateText.substring(11, 20);
    int length = dateText.length();
    String yearPart = dateText.substring(length - 4, length);
    // The result has the form "EEE MMM dd yyyy,HH:mm:ss ", with the time zone dropped.
    String formatted = dayPart + yearPart + "," + timePart;
    this.append(new StringItem(modifiedLabel, formatted, Item.PLAIN));
  }

  private void addSpacer() {
    this.append(new Spacer(this.getWidth(), 3));
  }
}
