/*
 * Centered dialog that prompts the user about notifications. Both help views open the same
 * notification-help web page. The confirm button sends the user to the app's notification settings
 * through PushHelper and then closes the dialog, while cancel only closes it.
 */
package com.teldaren.com.business.main.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.push.PushHelper
import com.teldaren.com.route.toWebView

class NotificationDialog :BaseDialogFragment() {
    override fun getStyle(): Int {
        return R.style.BottomDialogTransparent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_notification
    }

    override fun getWidth(): Int {
        return 295f.dp2px()
    }

    override fun bindView(v: View?) {
        v?.apply {
            findViewById<View>(R.id.ic_notification_help)?.setOnClickListener {
                // The context is cast to FragmentActivity, and the cast throws if the context is
                // null or not a FragmentActivity.
                toWebView(this@NotificationDialog.context as FragmentActivity, "通知帮助", HtmlConst.NOTIFICATION_HELP_H5, false)
            }

            findViewById<View>(R.id.ic_notification_help_click)?.setOnClickListener {
                toWebView(this@NotificationDialog.context as FragmentActivity, "通知帮助", HtmlConst.NOTIFICATION_HELP_H5, false)
            }

            findViewById<View>(R.id.tv_sure)?.setOnClickListener {
                // Settings are opened before dismissing, so the call runs while the dialog is
                // still attached.
                PushHelper.goToAppNotificationSettings()
                dismissAllowingStateLoss()
            }

            findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
