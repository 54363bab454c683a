package com.teldaren.com.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm") to epoch seconds; 0 when it cannot be read.
     */
    public static long timeStringToTimestamp(String time) {
        if (time == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
