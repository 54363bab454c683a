package com.galnovo.base.tools.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks PermissionActivity for the permissions in the list; the result is the list it reports back
 * as not granted, empty when all were granted or it finished without a result (nothing to ask).
 */
class CustomPermissionActivityResultContract :
    ActivityResultContract<ArrayList<PermissionBean>, ArrayList<PermissionBean>>() {

    override fun createIntent(context: Context, input: ArrayList<PermissionBean>): Intent =
        Intent(context, PermissionActivity::class.java)
            .putParcelableArrayListExtra(PermissionHelper.COMMON_KEY, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<PermissionBean> {
        if (resultCode != Activity.RESULT_OK || intent == null) return arrayListOf()
        @Suppress("DEPRECATION")
        return intent.getParcelableArrayListExtra(PermissionHelper.COMMON_KEY_RESULT) ?: arrayListOf()
    }
}
