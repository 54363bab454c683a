/*
 * Divides through BigDecimal so that results such as 1 / 3 come out as 0.3333333333 rather than
 * carrying binary float error.
 */
package com.galnovo.base.tools.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact division of sizes, to 10 decimals rounded half up.
 */
public class Arith {

    private static final int SCALE = 10;

    public static double div(int a, int b) {
        return div((double) a, (double) b);
    }

    public static double div(int a, double b) {
        return div((double) a, b);
    }

    private static double div(double a, double b) {
        // valueOf uses the double's shortest decimal text, so 0.1 stays 0.1. A b of zero throws
        // ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
