package com.galnovo.base.tools.tool;

/**
 * Number parsing that answers 0 for null, blank or malformed text.
 */
public class ToolNumber {

    /** Decimal text reads as the nearest whole number: a grade of "4.9" is 5. */
    public static int toInt(String value) {
        try {
            return (int) Math.round(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
