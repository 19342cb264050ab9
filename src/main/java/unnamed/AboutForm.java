/*
 * Builds a read-only about screen from localized strings and application properties. It shows a
 * bold, centered title above small left-aligned text and hyperlink-styled items, with fixed-height
 * spacers between them. One back command returns to the previous screen through ScreenNavigator.
 * Any exception while building stops further appends and leaves the form with only the items added
 * so far.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

/**
 * A form that shows information about the application.
 */
public class AboutForm extends Form implements CommandListener
{
	private Logger logger = Logger.getLogger(AboutForm.class);
	
	/**
	 * The constructor assigns this field twice, so afterwards it holds the version item, the
	 * second item built under this name.
	 */
	public StringItem copyrightItem;
	public StringItem distributedItem;
	public StringItem titleItem;
	public StringItem buildDateItem;
	/**
	 * The constructor assigns this field twice, so afterwards it holds the second email hyperlink,
	 * not the first.
	 */
	public StringItem emailItem;

	public Command backCommand;

	/**
	 * Creates the form.
	 */
	public AboutForm()
	{
		super(Resources.getString("about.label"));

		try
		{
			Font itemFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			// NEWLINE_AFTER forces each item onto its own row, so the title and the text items
			// never share a line.
			int titleLayout = Item.LAYOUT_CENTER | Item.LAYOUT_NEWLINE_AFTER;
			int itemLayout = Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_AFTER;
			
			// Leave space at the top so that the title isn't on the top row
			append(new Spacer(getWidth(), 3));

			titleItem = new StringItem ("", Resources.getString("application.title"));
			titleItem.setLayout(titleLayout);
			titleItem.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
			append(titleItem);

			append(new Spacer(getWidth(), 15));

			copyrightItem = new StringItem ("", Resources.getString("copyright.msg"));
			copyrightItem.setLayout(itemLayout);
			copyrightItem.setFont(itemFont);
			append(copyrightItem);

			append(new Spacer(getWidth(), 5));

			emailItem = new StringItem ("", Resources.getString("ion.email.emailaddress"), Item.HYPERLINK);
			emailItem.setLayout(itemLayout);
			emailItem.setFont(itemFont);
			append(emailItem);

			append(new Spacer(getWidth(), 15));

			distributedItem = new StringItem ("", Resources.getString("distributed.msg"));
			distributedItem.setLayout(itemLayout);
			distributedItem.setFont(itemFont);
			append(distributedItem);

			append(new Spacer(getWidth(), 5));

			emailItem = new StringItem ("", Resources.getString("zesium.email.emailaddress"), Item.HYPERLINK);
			emailItem.setLayout(itemLayout);
			emailItem.setFont(itemFont);
			append(emailItem);

			append(new Spacer(getWidth(), 5));

			copyrightItem = new StringItem ("", Resources.getString("version.label") + " " + Resources.getAppProperty("MIDlet-Version"));
			copyrightItem.setLayout(itemLayout);
			copyrightItem.setFont(itemFont);
			append(copyrightItem);
			
			append(new Spacer(getWidth(), 5));

			buildDateItem = new StringItem ("", Resources.getAppProperty("App-Build-Date"));
			buildDateItem.setLayout(itemLayout);
			buildDateItem.setFont(itemFont);
			append(buildDateItem);

			backCommand = UiHelper.createCommand("back.label", Command.BACK, 1, Config.commandContext);
			addCommand(backCommand);

			// The listener is registered after the command is added, and commandAction then
			// receives every command of this form.
			setCommandListener(this);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Handles command events.
	 *
	 * @param command The display command
	 * @param displayable The object on which the event occurred
	 */
	public void commandAction(Command command, Displayable displayable)
	{
		// Pops the screen whatever command fired; this form adds only the back command, so no
		// check of which command it was is needed.
		ScreenNavigator.popScreen();
	}
}
