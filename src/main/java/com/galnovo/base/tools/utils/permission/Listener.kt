/*
 * Callback through which permission request results reach the requester.
 */
package com.galnovo.base.tools.utils.permission

interface Listener {
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
