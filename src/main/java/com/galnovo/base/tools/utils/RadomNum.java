/*
 * Builds a string of `length` independent digits 0–9 from one shared SecureRandom. Leading zeros
 * are kept, and a length of 0 gives an empty string.
 */
package com.galnovo.base.tools.utils;

import java.security.SecureRandom;

/**
 * Random digit strings, used as request nonces.
 */
public class RadomNum {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRadomNum(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
