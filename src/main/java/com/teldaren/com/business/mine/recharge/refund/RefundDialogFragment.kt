/*
 * Collects a refund amount and reason in a centered dialog. Confirm does nothing until
 * WithdrawHelper accepts the amount and the reason is non-empty. It then passes the dialog and
 * both raw strings to the callback. The dialog never dismisses itself; the caller does that once
 * submission succeeds.
 */
package com.teldaren.com.business.mine.recharge.refund

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.galnovo.base.common.ui.BaseDialogFragment
import com.teldaren.com.R
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawHelper
import com.teldaren.com.toast.CustomToast

class RefundDialogFragment() : BaseDialogFragment() {
    /**
     * Stays null until setCallBack is called; with no callback, a valid confirm has no effect.
     */
    private var callback: ((RefundDialogFragment, String, String) -> Unit)? = null

    override fun bindView(v: View) {
        val money: EditText = v.findViewById(R.id.refund_money)
        val remark: EditText = v.findViewById(R.id.refund_content_edit)
        v.findViewById<View>(R.id.refund_confirm).setOnClickListener {
            // The check fails on a rejected amount, and the click returns without reaching the
            // callback.
            if (!WithdrawHelper.isMoneyInputCorrect(money)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(remark.text.toString())) {
                CustomToast.showAppToast("请输入退款理由")
                return@setOnClickListener
            }
            callback?.invoke(this@RefundDialogFragment, money.text.toString(), remark.text.toString())
        }
    }

    /**
     * Returns this, so the call can be chained straight into show(), as RefundActivity does.
     */
    fun setCallBack(callback: (RefundDialogFragment, String, String) -> Unit): RefundDialogFragment {
        this.callback = callback
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_refund
    }

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
