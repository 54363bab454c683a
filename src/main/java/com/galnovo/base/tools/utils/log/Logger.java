package com.galnovo.base.tools.utils.log;

import android.util.Log;

/**
 * The app's log: each line goes to logcat in debug mode, and to the log files through LogWriter
 * once LoggerHelper has set them up (the app does it after the privacy consent).
 */
public class Logger {

    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void write(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
        if (LoggerHelper.getInstance().getContext() != null) {
            LogWriter.getInstance().writeLog(tag, msg);
        }
    }

    /**
     * Same as write, into the beauty log.
     */
    public static void writeBeauty(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
        if (LoggerHelper.getInstance().getContext() != null) {
            LogWriter.getInstance().writeBeautyLog(tag, msg);
        }
    }
}
