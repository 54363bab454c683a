/*
 * Collection checks that treat null exactly like an empty collection.
 */
package com.galnovo.base.tools.tool;

import java.util.Collection;

public class ToolList {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        // The null test short-circuits, so isEmpty is never called on null.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * 0 for null.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
