/*
 * Pairs an image with an integer index; the constructor sets both once, and afterwards they are
 * only read.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class IconEntry {
    private Image icon;
    private int index;

    public IconEntry(Image icon, int index) {
        this.icon = icon;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Image getIcon() {
        return icon;
    }
}
