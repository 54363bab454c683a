/*
 * Pairs two parallel string arrays into a HashMap, mapping key[i] to value[i].
 */
package com.galnovo.base.tools.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * @description array工具类
 */

public class ToolArray {

    public static Map<String, String> createStringMap(String[] key, String[] value) {
        // Null input or unequal lengths give null rather than an empty map, and a repeated key
        // keeps its last value.
        if (null == key || null == value || key.length != value.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>(key.length);
        for (int i = 0; i < key.length; i++) {
            params.put(key[i], value[i]);
        }
        return params;
    }
}
