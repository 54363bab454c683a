package com.galnovo.base.tools.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolDate {

    /**
     * The moment given in epoch seconds, as BusinessTime passes it, in the pattern.
     */
    public static String getFormatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Seconds as "HH:mm:ss" (the three parts OrderDetailsCountDownView splits); negative counts as 0.
     */
    public static String secToTime(int seconds) {
        int sec = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }
}
