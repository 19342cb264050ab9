package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * Provides access to the application properties of the MIDlet, to system
 * properties that hold file system paths, to localized strings in the
 * resource bundle and to images named in the resource bundle. Path values
 * are given a trailing slash.
 */
public class Resources
{
	private static Logger logger = Logger.getLogger(Resources.class);

	/**
	 * The name of the resource bundle to use for strings.
	 */
	private static String bundleName = null;

	/**
	 * The midlet that represents the running application.
	 */
	private static MIDlet midlet = null;

	/**
	 * Placeholder image for missing resource.
	 */
	private static Image placeholderImage = null;

	/**
	 * The headline icon of every form, loaded from the bundle once it is set.
	 */
	public static Image zipIcon = null;

	/**
	 * Sets the midlet whose application properties are read.
	 *
	 * @param midlet The root midlet.
	 */
	public static void setMidlet(MIDlet midlet)
	{
		Resources.midlet = midlet;
	}

	/**
	 * Sets the name of the resource bundle to use for strings.
	 *
	 * @param name The name of the resource bundle to use for strings.
	 */
	public static void setBundleName(String name)
	{
		Resources.bundleName = name;
		zipIcon = getImage("Zip-File-Icon");
	}

	/**
	 * Gets an application property.
	 *
	 * @param property The property.
	 * @return The application property or null if is not defined.
	 */
	public static String getAppProperty(String property)
	{
		return getAppProperty(property, null);
	}

	/**
	 * Gets a system property that specifies a file system path. The value will have a
	 * trailing /. The property is only read once a midlet has been set.
	 *
	 * @param property The property key.
	 * @return The value of the property with a trailing slash or null if it is not defined.
	 */
	public static String getPathProperty(String property)
	{
		return getPathProperty(property, null);
	}

	/**
	 * Gets an application property.
	 *
	 * @param property The property.
	 * @param defaultValue The default value.
	 * @return The application property or the default value if is not defined.
	 */
	public static String getAppProperty(String property, String defaultValue)
	{
		String value = null;
		if (property == null)
			return null;
		// Without a midlet set every lookup yields the default.
		if (midlet != null)
			value = midlet.getAppProperty(property);
		if (value == null)
			return defaultValue;
		else
			return value;
	}

	/**
	 * Gets a system property that specifies a file system path. The value will have a
	 * trailing /. The property is only read once a midlet has been set.
	 *
	 * @param property The property key.
	 * @param defaultValue The default value.
	 * @return The value of the property with a trailing slash or the default value if it is not defined.
	 */
	public static String getPathProperty(String property, String defaultValue)
	{
		String value = null;
		if (property == null)
			return null;
		// System properties are only consulted after setMidlet, as the documentation states.
		if (midlet != null)
			value = System.getProperty(property);
		if (value == null)
			return defaultValue;
		else
		{
			// A value already ending in "/" is kept as is, so "/root/" stays "/root/" and "/root"
			// becomes "/root/".
			if (!value.endsWith("/"))
				value += "/";
			return value;
		}
	}

	/**
	 * Gets localized string value.
	 *
	 * @param key The key.
	 * @return The localized string value or null if not defined.
	 */
	public static String getString(String key)
	{
		return getString(key, null);
	}

	/**
	 * Gets localized string value.
	 *
	 * @param key The key.
	 * @param defaultValue The default value.
	 * @return The localized string value, or null if the key is null.
	 */
	public static String getString(String key, String defaultValue)
	{
		if (key == null)
			return null;
		// The bundle name may still be null if setBundleName was never called; defaultValue is
		// passed through.
		return ResourceBundle.getString(bundleName, key, defaultValue);
	}

	/**
	 * Gets icon value.
	 *
	 * @param key The key.
	 * @return The icon.
	 */
	public static Image getImage(String key)
	{
		// A null key is not checked here, unlike getString.
		String path = ResourceBundle.getString(bundleName, key, null);
		if (path == null)
			return getPlaceholderImage();
		else
			return loadImage(path);
	}

	private static Image loadImage(String path)
	{
		try
		{
			return Image.createImage(path);
		}
		catch (Exception ioex)
		{
			return getPlaceholderImage();
		}
	}

	private static Image getPlaceholderImage()
	{
		// Built once and shared by all callers; two threads may each build one on first use.
		if (placeholderImage == null)
		{
			int size = 16, border = 2;
			placeholderImage = Image.createImage(size, size);
			Graphics graphics = placeholderImage.getGraphics();

			//draw the borderline with black color
			graphics.setColor(0x00000000);
			// A 16 pixel image with a 2 pixel margin gives a 12 by 12 outline from (2,2).
			graphics.drawRoundRect(border, border, size - 2 * border, size - 2 * border,
				border, border);

			//draw the diagonal lines with red color
			graphics.setColor(0x00ff0000);
			// Diagonals run from (4,4) to (12,12) and from (12,4) to (4,12), inside the outline.
			graphics.drawLine(2 * border, 2 * border, size - 2 * border, size - 2 * border);
			graphics.drawLine(size - 2 * border, 2 * border, 2 * border, size - 2 * border);
		}
		return placeholderImage;
	}
}
