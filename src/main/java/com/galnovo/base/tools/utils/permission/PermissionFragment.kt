package com.galnovo.base.tools.utils.permission

import androidx.fragment.app.Fragment

/**
 * Tag under which PermissionCall looks for its fragment.
 */
internal const val TAG = "PermissionFragment"

/**
 * The fragment that makes PermissionCall's request; it hands the result to its listener and then
 * leaves, so that the next request can be made.
 */
class PermissionFragment : Fragment() {
    var listener: Listener? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        listener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/**
 * The same for a plain Activity, through the platform fragments; PermissionCall reuses it.
 */
@Suppress("DEPRECATION")
class PlatformPermissionFragment : android.app.Fragment() {
    var listener: Listener? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        listener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
