/*
 * Shows a centered, wrap-content loading indicator from a fixed layout, which a touch outside
 * cannot close; bindView has nothing to wire.
 */
package com.galnovo.base.common.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.galnovo.base.R
import com.galnovo.base.common.ui.BaseDialogFragment

/**
 *
 * 加载圈
 */
class SimpleLoadingDialog:BaseDialogFragment() {
    override fun getStyle(): Int {
        return R.style.BaseDialog
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_simple_loading
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun bindView(v: View) {

    }
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Zero dim leaves the screen behind the indicator undarkened.
     */
    override fun getDimAmount(): Float {
        return 0F
    }

}
