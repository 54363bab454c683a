/*
 * Stores the grant and deny callbacks and calls grant at once when nothing needs asking. Otherwise
 * it passes itself as the listener, so the fragment's result lands in onRequestPermissionsResult.
 */
package com.galnovo.base.tools.utils.permission

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build

class RequestManager : Listener {
    private var deny: (() -> Unit)? = null
    private var grant: (() -> Unit)? = null

    private val call = PermissionCall()

    internal fun requestPermission(context: Context, permissions: Array<String>, grant: () -> Unit, deny: () -> Unit) {
        // Each call overwrites the stored callbacks, so a later request on the same instance
        // replaces the earlier caller's.
        this.grant = grant
        this.deny = deny

        if (!needRequest(context,permissions))
            grant()
        else
        call.requestPermission(context,permissions, this)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if(requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionHandler.checkEachPermissionsGranted(grantResults))
                grant?.invoke()
            else
                deny?.invoke()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    internal fun needRequest(context: Context, permissions: Array<String>): Boolean {
        // Below API 23 permissions are granted at install time, so this is always false there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHandler.checkPermission(context as Activity, permissions)
    }
}
