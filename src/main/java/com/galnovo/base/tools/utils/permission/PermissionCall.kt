/*
 * Starts a runtime permission request by adding a fragment with no view to the activity, so the
 * result arrives in that fragment rather than in the host. AndroidX activities use the support
 * fragment manager, and other activities on API 23+ use the platform one. Both paths look the
 * fragment up by TAG and hand it to PermissionHandler, which asks only if something is still
 * missing.
 */
package com.galnovo.base.tools.utils.permission

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Sent with every request and checked by RequestManager, which ignores results carrying any other
 * code.
 */
internal const val PERMISSION_REQUEST_CODE = 11

class PermissionCall {
    internal fun requestPermission(activity: Context, permissions: Array<String>, listener: Listener) {
        if (activity is FragmentActivity) {
            requestPermissions(activity, permissions, listener)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity is Activity) {
            requestPermissions(activity, permissions, listener)
        }
    }

    private fun requestPermissions(fragmentActivity: FragmentActivity, permissions: Array<String>, listener: Listener) {
        // While a fragment is registered under TAG, a request is pending and no request is made.
        val fragment = supportFragmentManager(fragmentActivity).findFragmentByTag(TAG) as PermissionFragment?

        if (fragment == null) {  //无法对intent本身进行判断仅判断fragment是否存在，避免之前已经配置过一次,需要改为判断intent是不是相同的
            // Only an added fragment can request, and it removes itself once the result is in.
            val permissionFragment = PermissionFragment().also { it.listener = listener }
            // commitNow attaches the fragment synchronously, so it can request on the next line.
            supportFragmentManager(fragmentActivity).beginTransaction().add(permissionFragment, TAG).commitNow()
            PermissionHandler.requestPermissions(fragmentActivity, permissions, permissionFragment)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissions(activity: Activity, permissions: Array<String>, listener: Listener) {
        val fragment = fragmentManager(activity).findFragmentByTag(TAG) as PlatformPermissionFragment?

        if (fragment != null) {
            // Unlike the support path, an existing platform fragment is reused, and replacing its
            // listener makes the newest caller receive the result.
            fragment.listener = listener
            PermissionHandler.requestPermissions(activity, permissions, fragment)
        } else {
            val platformFragment = PlatformPermissionFragment().also { it.listener = listener }
            fragmentManager(activity).beginTransaction().add(platformFragment, TAG).commit()
            // commit only schedules the add; executing pending transactions attaches the fragment
            // before it requests.
            fragmentManager(activity).executePendingTransactions()
            PermissionHandler.requestPermissions(activity, permissions, platformFragment)
        }
    }

    @Suppress("DEPRECATION")
    private fun supportFragmentManager(context: FragmentActivity): FragmentManager {
        return context.supportFragmentManager
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Suppress("DEPRECATION")
    private fun fragmentManager(activity: Activity): android.app.FragmentManager {
        return activity.fragmentManager
    }
}
