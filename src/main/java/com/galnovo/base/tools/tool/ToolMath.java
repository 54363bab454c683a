package com.galnovo.base.tools.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal division for the money and count formats of ToolText.
 */
public class ToolMath {

    /**
     * a / b to scale digits, rounded half up.
     */
    public static double doubleDiv(double a, double b, int scale) {
        return divide(a, b, scale, RoundingMode.HALF_UP);
    }

    /**
     * a / b to scale digits, never rounded up (extra digits are cut off).
     */
    public static double doubleDivNoEnter(double a, double b, int scale) {
        return divide(a, b, scale, RoundingMode.DOWN);
    }

    /**
     * a / b to scale digits; the digits past scale are not kept, the last one rounded half up.
     */
    public static double doubleDivNoKeep(double a, double b, int scale) {
        return divide(a, b, scale, RoundingMode.HALF_UP);
    }

    /**
     * 12.50 -> "12.5", 3.0 -> "3".
     */
    public static String removePointZero(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static double divide(double a, double b, int scale, RoundingMode mode) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, mode).doubleValue();
    }
}
