package com.galnovo.base.tools.utils.log;

import android.util.Log;

/**
 * The app's log: each line goes to the log files through LogWriter, and to logcat in debug mode.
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
        LogWriter.getInstance().writeLog(tag, msg);
    }

    /**
     * Same as write, into the beauty log.
     */
    public static void writeBeauty(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
        LogWriter.getInstance().writeBeautyLog(tag, msg);
    }
}
