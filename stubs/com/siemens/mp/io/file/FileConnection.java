/*
 * Stand-in for the Siemens phone's file connection API (com.siemens.mp.io.file), which no
 * registry serves. It is the JSR-75 FileConnection that MicroEmulator serves, under the Siemens
 * name; SiemensFileSystem makes Connector.open("file:///...") return it.
 */
package com.siemens.mp.io.file;

public interface FileConnection extends javax.microedition.io.file.FileConnection {
}
