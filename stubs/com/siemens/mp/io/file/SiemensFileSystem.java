/*
 * Stand-in for the Siemens phone's file system: a MicroEmulator extension (started with
 * "--impl com.siemens.mp.io.file.SiemensFileSystem") that registers MicroEmulator's JSR-75 file
 * system on the folder named by the system property "mobilezip.fs" (each folder in it is a root,
 * such as "c/"; without the property, MicroEmulator's own folder), and makes the connections that
 * Connector.open("file:///...") returns implement the Siemens FileConnection.
 */
package com.siemens.mp.io.file;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.io.Connection;

import org.microemu.cldc.file.FileSystem;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;
import org.microemu.microedition.io.ConnectorDelegate;

public class SiemensFileSystem implements ImplementationInitialization {
    private final FileSystem fileSystem = new FileSystem();

    public void registerImplementation(Map parameters) {
        Map params = new HashMap(parameters == null ? new HashMap() : parameters);
        if (System.getProperty("mobilezip.fs") != null) {
            params.put("fsRoot", System.getProperty("mobilezip.fs"));
        }
        fileSystem.registerImplementation(params);
        final ConnectorDelegate files = ImplFactory.getCGFImplementation("file:///");
        ImplFactory.registerGCF("file", new ConnectorAdapter() {
            public Connection open(String name, int mode, boolean timeouts) throws IOException {
                return siemensConnection(files.open(name, mode, timeouts));
            }
        });
    }

    private static Connection siemensConnection(final Connection connection) {
        return (Connection) Proxy.newProxyInstance(FileConnection.class.getClassLoader(),
                new Class[] { FileConnection.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            return method.invoke(connection, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    public void notifyMIDletStart() {
        fileSystem.notifyMIDletStart();
    }

    public void notifyMIDletDestroyed() {
        fileSystem.notifyMIDletDestroyed();
    }
}
