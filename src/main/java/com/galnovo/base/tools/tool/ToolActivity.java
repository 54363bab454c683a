/*
 * Returns true only for a null or already destroyed activity.
 */
package com.galnovo.base.tools.tool;

import android.app.Activity;

public class ToolActivity {

    public static boolean isActivityFinishing(Activity activity) {
        return null == activity || activity.isDestroyed();
    }
}
