/*
 * Stand-in for the Siemens phone's command extension: a plain MIDP command; the shortcut
 * character, which the phone binds to a key, is not used here.
 */
package com.siemens.mp.lcdui;

public class Command extends javax.microedition.lcdui.Command {

    public Command(String label, int commandType, int priority, char shortcut) {
        super(label, commandType, priority);
    }
}
