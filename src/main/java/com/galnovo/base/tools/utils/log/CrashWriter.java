/*
 * Installs a process-wide uncaught-exception handler that records each crash's stack trace through
 * a shared LoggerSaver. It then hands the crash on to whichever default handler was installed
 * before it. The holder class creates the single instance lazily, and init must be called to
 * attach the saver and register the handler.
 */
package com.galnovo.base.tools.utils.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeoutException;

public class CrashWriter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private LoggerSaver mSave;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private static class Holder {
        private static final CrashWriter INSTANCE = new CrashWriter();
    }

    private CrashWriter() {
    }


    public static CrashWriter getInstance() {
        return Holder.INSTANCE;
    }


    public void init(LoggerSaver save) {
        mSave = save;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping itself as the previous handler stops a repeated init from making the handler
        // delegate to itself endlessly.
        if (previous != this) {
            mDefaultHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A TimeoutException on this daemon thread is dropped entirely: nothing is saved and the
        // previous handler is not called.
        if (t.getName().equals("FinalizerWatchdogDaemon") && e instanceof TimeoutException) {
            return;
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.close();
        String log = "↓↓↓↓exception↓↓↓↓\n"+writer.toString();

        mSave.writeCrash(t,e,TAG,log);

        try {
            // Holds the crashing thread for 3000 ms after writeCrash returns, before the previous
            // handler runs.
            Thread.sleep(3000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
