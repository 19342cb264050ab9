package unnamed;

import javax.microedition.lcdui.Displayable;

/**
 *  Helper class for wrapping Displayable objects as AppEvent objects.
 */
public class DisplayableWrapper extends AppEvent
{
	private Displayable displayable;
	
	public DisplayableWrapper(Displayable d)
	{
		// The displayable is kept as given; null is not checked.
		displayable = d;
	}
	
	public Displayable getDisplayable()
	{
		return displayable;
	}
}
