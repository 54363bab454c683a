/*
 * Reads the physical display height of an activity.
 */
package com.galnovo.base.tools.tool;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ToolDisplay {

    /**
     * Height of the activity's display in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole display, system bars included, not only the area left to
        // the app.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
