/*
 * Static helpers that check and mask eleven-character phone strings and report memory figures. The
 * three memory getters share one pattern: they resolve the activity service from the context,
 * return 0 when the context is null or the service is absent, and otherwise read the Java
 * runtime's figure for the current process. The low-memory check instead asks the system through
 * that service.
 */
package com.galnovo.base.tools.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public interface ToolPhone {
    static boolean isValidPhone(String phoneNumber) {
        return phoneNumber.length() == 11;
    }

    /**
     * Keeps the first three and last four characters and puts four asterisks in positions 3 to 6,
     * so "12345678901" becomes "123****8901". Null, empty or any length other than 11 yields an
     * empty string.
     */
    static String getPasswordPhoneNum(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            return "";
        }
        phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        return phoneNumber;
    }

    // Memory values below are in MB
    static float getPhoneMaxMemory(Context mContext) {
        ActivityManager activityManager;
        if (mContext == null) {
            activityManager = null;
        } else {
            activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        }
        if (activityManager == null) {
            return 0.0f;
        }
        // Divides bytes by 1048576 (1024 squared) to get MB, so 268435456 bytes gives 256.0.
        return (float) (Runtime.getRuntime().maxMemory() / 1048576.0d);
    }

    static float getPhoneTotalMemory(Context mContext) {
        ActivityManager activityManager;
        if (mContext == null) {
            activityManager = null;
        } else {
            activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        }
        if (activityManager == null) {
            return 0.0f;
        }
        return (float) (Runtime.getRuntime().totalMemory() / 1048576.0d);
    }

    static float getPhoneFreeMemory(Context mContext) {
        ActivityManager activityManager;
        if (mContext == null) {
            activityManager = null;
        } else {
            activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        }
        if (activityManager == null) {
            return 0.0f;
        }
        return (float) (Runtime.getRuntime().freeMemory() / 1048576.0d);
    }

    static boolean isPhoneMemoryNotEnough(Context mContext) {
        // True when the system reports the device as low on memory. Also true for a null context.
        ActivityManager activityManager = mContext == null ? null : (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return true;
        }
        // getMemoryInfo fills this object in place, so it must exist before the call.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory;
    }
}
