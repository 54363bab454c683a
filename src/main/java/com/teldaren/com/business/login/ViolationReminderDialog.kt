/*
 * Shows a centered, non-cancelable-by-outside-tap reminder dialog with a single confirm button.
 * The button runs an optional caller-supplied listener and then closes the dialog.
 */
package com.teldaren.com.business.login

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.teldaren.com.R

class ViolationReminderDialog : BaseDialogFragment() {
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvConfirm: TextView? = null
    private var mOnClickListener: View.OnClickListener? = null

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getCancelOutside(): Boolean {
        // Returns false for outside cancelling, leaving the confirm button as the dialog's own way
        // to close.
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_violation_reminder
    }

    override fun bindView(v: View?) {
        tvTitle = v?.findViewById(R.id.reminder_title)
        tvContent = v?.findViewById(R.id.reminder_content)
        tvConfirm = v?.findViewById(R.id.reminder_confirm)

        // The listener runs before the dismiss. If no listener was set, a tap only dismisses.
        tvConfirm?.setOnClickListener {
            mOnClickListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the same dialog so the call can be chained before show. The listener must be set
     * before the button is tapped to take effect.
     */
    fun setOnConfirmClickListener(onClickListener: View.OnClickListener): ViolationReminderDialog {
        mOnClickListener = onClickListener
        return this
    }
}
