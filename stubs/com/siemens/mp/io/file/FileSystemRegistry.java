/*
 * Stand-in for the Siemens phone's file-system registry, handing on to JSR-75 as MicroEmulator
 * serves it.
 */
package com.siemens.mp.io.file;

import java.util.Enumeration;

public class FileSystemRegistry {

    /**
     * The roots of the file system, such as "c/".
     */
    public static Enumeration listRoots() {
        return javax.microedition.io.file.FileSystemRegistry.listRoots();
    }

    public static boolean addFileSystemListener(FileSystemListener listener) {
        return javax.microedition.io.file.FileSystemRegistry.addFileSystemListener(listener);
    }
}
