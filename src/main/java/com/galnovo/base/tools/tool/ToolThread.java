/*
 * Tells whether the caller runs on the main thread by comparing it with the main Looper's thread.
 */
package com.galnovo.base.tools.tool;

import android.os.Looper;

public class ToolThread {

    public static boolean isBackgroundThread() {
        return !isUIThread();
    }

    public static boolean isUIThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
