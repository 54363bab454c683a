/*
 * Every line passes through one synchronized write, which stamps it with the time and then either
 * queues it or appends it at once. setUploading(false) flushes the queue in arrival order. The
 * static folder fields are set in the constructor and recomputed on each append, so they follow
 * the current date.
 */
package com.galnovo.base.tools.utils.log;

import android.content.Context;

import com.galnovo.base.tools.utils.HexUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes the log files: one folder a day (yyyy-MM-dd) under LogFolderRoot, and in it one file a
 * day for each kind (android_normal_, android_beauty_, android_crash_). Each line is encrypted
 * with AESUtils and stored as hex, the form LoggerHelper.upload decrypts. While an upload runs,
 * new lines wait in memory and are written when it ends.
 */
public class LoggerSaver {

    /**
     * These are static, so the last saver constructed decides them for every reader. LogFolder
     * moves to the new day's folder on the first append after the date changes.
     */
    public static String LogFolderRoot;
    public static String LogFolder;

    /**
     * Each entry is {kind prefix, stamped line}. Entries are added only while uploading is true
     * and are cleared when it is turned off.
     */
    private final List<String[]> pending = new ArrayList<>();
    private boolean uploading = false;

    public LoggerSaver(Context context) {
        String root = LoggerHelper.getInstance().getROOT();
        if (root == null) {
            root = context.getCacheDir().getAbsolutePath();
        }
        LogFolderRoot = root + "/log/";
        LogFolder = LogFolderRoot + today();
        new File(LogFolder).mkdirs();
    }

    public synchronized boolean isUploading() {
        return uploading;
    }

    /**
     * Turning uploading off writes the queued lines in order before returning. This runs under the
     * same lock as write, so no new line can be written ahead of them.
     */
    public synchronized void setUploading(boolean uploading) {
        this.uploading = uploading;
        if (!uploading) {
            for (String[] line : pending) {
                append(line[0], line[1]);
            }
            pending.clear();
        }
    }

    public void writeLog(String tag, String log) {
        write("android_normal_", tag + ": " + log);
    }

    public void writeBeautyLog(String tag, String log) {
        write("android_beauty_", tag + ": " + log);
    }

    public void writeCrash(Thread t, Throwable e, String tag, String log) {
        write("android_crash_", tag + " [" + t.getName() + "] " + e + "\n" + log);
    }

    /**
     * The timestamp is taken here, so a queued line keeps the time it was logged, not the time it
     * is flushed.
     */
    private synchronized void write(String kind, String text) {
        String line = time() + " " + text;
        if (uploading) {
            pending.add(new String[]{kind, line});
        } else {
            append(kind, line);
        }
    }

    private void append(String kind, String line) {
        LogFolder = LogFolderRoot + today();
        File dir = new File(LogFolder);
        dir.mkdirs();
        LoggerHelper.getInstance().checkCacheSizeAndDelOldestFile(new File(LogFolderRoot));
        byte[] encrypted = AESUtils.encryptCBC(line.getBytes(StandardCharsets.UTF_8), AESUtils.EncryptKey, AESUtils.IvKey);
        if (encrypted == null) {
            return;
        }
        // The file is opened in append mode, so earlier lines of the day are kept. If encryption
        // returns null above, or writing fails here, that one line is not written and no error is
        // reported.
        try (FileWriter writer = new FileWriter(new File(dir, kind + today() + ".log"), true)) {
            writer.write(HexUtils.INSTANCE.parseByte2HexStr(encrypted) + "\n");
        } catch (IOException ignored) {
        }
    }

    /**
     * A new SimpleDateFormat is made on each call because a SimpleDateFormat instance cannot be
     * shared across threads.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
