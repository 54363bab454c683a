// Replacement for Tencent's MMKV, written for this project: the served MMKV is native only (a
// bionic libmmkv.so) and cannot load on a JVM. This one keeps the default store as a properties
// file under the root given to initialize, written through on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static String initialize(Context context, String root) {
        rootDir = root;
        new File(root).mkdirs();
        return root;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, "mmkv.default");
        if (defaultInstance == null || !defaultInstance.file.equals(file)) {
            defaultInstance = new MMKV(file);
        }
        return defaultInstance;
    }

    /**
     * Only boolean and String values are stored here, as text in a properties file. The public
     * MMKV also encodes int, long, float, double, byte arrays and string sets, and keeps them in a
     * memory-mapped binary file.
     */
    public synchronized boolean encode(String key, boolean value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
