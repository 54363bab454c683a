/*
 * Gives the app one lazily created handler on the main looper. Any thread can post runnables
 * through it to run on the main thread.
 */
package com.galnovo.base.tools.other;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts to the main thread; the main-thread twin of BaseHandlerThread.
 */
public class MainHandler {

    private static volatile MainHandler instance;
    /**
     * Bound explicitly to the main looper, so creating the singleton from a background thread
     * still targets the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The delay is in milliseconds, counted from this call.
     */
    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
