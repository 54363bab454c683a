package com.galnovo.base.tools.utils.permission

import androidx.fragment.app.Fragment

/**
 * Tag under which PermissionCall looks for its fragment.
 */
internal const val TAG = "PermissionFragment"

/**
 * The fragment that makes PermissionCall's request; it hands the result to its listener.
 */
class PermissionFragment : Fragment() {
    var listener: Listener? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        listener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
