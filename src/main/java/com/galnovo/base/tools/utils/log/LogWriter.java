/*
 * A singleton that forwards plain and beauty log calls to the LoggerSaver given in init, and
 * prints any exception rather than propagating it. Before init the saver is null, so calls fail
 * inside the try and only print a stack trace.
 */
package com.galnovo.base.tools.utils.log;

public class LogWriter {

    private static String TAG = "LogWriter";
    private LoggerSaver mSave;

    private static class Holder {
        private static final LogWriter INSTANCE = new LogWriter();
    }

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return LogWriter.Holder.INSTANCE;
    }

    public LogWriter init(LoggerSaver save) {
        mSave = save;
        return this;
    }

    public void writeLog(String tag, String log) {
        try {
            mSave.writeLog(tag, log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeBeautyLog(String tag, String log) {
        try {
            mSave.writeBeautyLog(tag, log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
