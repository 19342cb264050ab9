/*
 * Stand-in for the Siemens phone's file-system listener: rootChanged(int state, String root),
 * state 0 when a root is added and 1 when it is removed, as in JSR-75.
 */
package com.siemens.mp.io.file;

public interface FileSystemListener extends javax.microedition.io.file.FileSystemListener {
}
