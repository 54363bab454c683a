/*
 * Runs posted Runnables one at a time, in posting order, on a single background thread whose
 * Looper drives a Handler. getInstance creates and starts that thread on its first call, and
 * delayed posts run after their delay in milliseconds.
 */
package com.galnovo.base.tools.other;

import android.os.Handler;
import android.os.HandlerThread;

public class BaseHandlerThread {

    private static BaseHandlerThread instance;
    private Handler handler;

    private BaseHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("BaseHandlerThread");
        handlerThread.start();
        // getLooper waits until the started thread has prepared its Looper, so start() must come
        // first.
        handler = new Handler(handlerThread.getLooper());
    }

    public static BaseHandlerThread getInstance() {
        if (instance == null) {
            instance = new BaseHandlerThread();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable){
        // Drops pending posts of this exact Runnable instance; a run already in progress is not
        // stopped.
        handler.removeCallbacks(runnable);
    }
}
