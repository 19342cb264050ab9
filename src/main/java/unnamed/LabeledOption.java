/*
 * Event pairing a label with a selected flag; both values are fixed at construction and have no
 * setters.
 */
package unnamed;

/**
 * A labeled option.
 */
public class LabeledOption extends AppEvent
{
	private String label;
	private boolean selected;

	public LabeledOption(String label, boolean selected)
	{
		this.label = label;
		this.selected = selected;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
}
