/*
 * Centred 285 by 254 dp dialog that takes an order number. On confirm it only checks that the
 * entry isn't empty, shows a submitted toast and closes; no refund request is sent from here.
 */
package com.teldaren.com.business.mine.recharge.refund.huawei

import android.view.Gravity
import android.view.View
import com.hjq.shape.view.ShapeEditText
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.R
import com.teldaren.com.toast.CustomToast

class RefundApplyDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int = R.layout.dialog_refund_apply

    override fun getStyle(): Int = R.style.BottomDialog

    override fun getWidth(): Int = 285f.dp2px()

    override fun getHeight(): Int = 254f.dp2px()

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        val etRefund = v.findViewById<ShapeEditText>(R.id.et_refund)
        v.findViewById<View>(R.id.tv_sure).setOnClickListener {
            when {
                // An empty entry keeps the dialog open and asks for the order number.
                ToolText.isEmptyOrNull(etRefund.text.toString()) -> CustomToast.showAppToast("订单号不能为空")
                else -> {
                    //退款申请
                    CustomToast.showAppToast("退款申请已提交审核")
                    // dismissAllowingStateLoss still closes the dialog if the host has already
                    // saved its state, instead of throwing.
                    dismissAllowingStateLoss()
                }
            }
        }
        v.findViewById<View>(R.id.iv_refund_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
