/*
 * Wraps an AndroidX result launcher that is registered at construction, so an instance must be
 * created before the caller reaches STARTED. Each launch stores the callback and the forwarding
 * mode, and the single registered handler reads them when a result arrives; only the most recent
 * launch's callback receives it.
 */
package com.galnovo.base.tools.permission

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * 回调
 */
class PermissionResult<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {

    private var callback: ActivityResultCallback<O>? = null
    private var isNeedBack = false


    private var launcher: ActivityResultLauncher<I>? = caller
        .registerForActivityResult(
            contract
        ) { o ->
            if (isNeedBack) {
                callback?.onActivityResult(o)
            } else if (o != null) {
                if (o is ActivityResult) {
                    if (o.resultCode == Activity.RESULT_OK) {
                        callback?.onActivityResult(o)
                    }
                } else {
                    callback?.onActivityResult(o)
                }
            }
        }

    fun launch(input: I, isNeedBack: Boolean, callback: ActivityResultCallback<O>) {
        this.callback = callback
        this.isNeedBack = isNeedBack
        if (launcher != null) {
            launcher!!.launch(input)
        }
    }

    /**
     * This overload uses the filtered mode.
     */
    fun launch(input: I, callback: ActivityResultCallback<O>) {
        launch(input, false, callback)
    }
}
