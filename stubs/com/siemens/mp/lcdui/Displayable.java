/*
 * Stand-in for the Siemens phone's displayable extension. MIDP has no headline icon, so setting
 * one does nothing here.
 */
package com.siemens.mp.lcdui;

import javax.microedition.lcdui.Image;

public class Displayable {

    public static void setHeadlineIcon(javax.microedition.lcdui.Displayable displayable, Image icon) {
    }
}
