/*
 * Decides whether a request is needed, issues it through a fragment with the shared request code,
 * and judges the returned results.
 */
package com.galnovo.base.tools.utils.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

object PermissionHandler {

    /**
     * Returns true when at least one permission is not yet granted, meaning a request is needed. A
     * null or empty array returns false. The callers cast their context to Activity, so a
     * non-Activity context throws ClassCastException.
     */
    internal fun checkPermission(activity: Activity, permissions: Array<String>?): Boolean {
        if (permissions != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return true
            }
        }
        return false
    }

    internal fun requestPermissions(context: Context, permissions: Array<String>, fragment: Fragment) {

        if (checkPermission(context as Activity, permissions)) fragment.requestPermissions(permissions, PERMISSION_REQUEST_CODE)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    internal fun requestPermissions(context: Context, permissions: Array<String>?, fragment: android.app.Fragment) {

        if (checkPermission(context as Activity, permissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions?.let { fragment.requestPermissions(it, PERMISSION_REQUEST_CODE) }
            }
        }

    }

    internal fun checkEachPermissionsGranted(grantResults: IntArray?): Boolean {
        // An empty result array, which Android returns when the request is interrupted, counts as
        // denied. Any value other than 0 (PERMISSION_GRANTED) also denies.
        if (grantResults == null || grantResults.isEmpty()) return false

        for (result in grantResults) {
            if (result != 0) return false
        }
        return true
    }
}
