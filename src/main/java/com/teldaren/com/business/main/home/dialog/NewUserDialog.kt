/*
 * Shows a fixed-width new-user coupon dialog. The caller sets the amount before showing it, and
 * bindView then displays it; tapping the image opens the coupon page with argument 0 and closes
 * the dialog.
 */
package com.teldaren.com.business.main.home.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import com.teldaren.com.route.toCoupon

/**
 * Describe :新用户优惠券
 */
class NewUserDialog : BaseDialogFragment() {

    private var couponMoney: Int? = null

    fun setCouponMoney(couponMoney: Int) {
        this.couponMoney = couponMoney
    }

    override fun bindView(v: View?) {
        v?.findViewById<ImageView?>(R.id.iv_new_user_close)?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        v?.findViewById<ImageView?>(R.id.iv_new_user)?.let {
            it.setOnClickListener {
                toCoupon(activity, 0)
                dismissAllowingStateLoss()
            }
        }


        val tvMoney = v?.findViewById<TextView?>(R.id.tv_dialog_new_user)
        // A null or 0 amount closes the dialog as soon as its view is bound. Otherwise the amount
        // is divided by 100 with integer division, so 1999 shows as "19".
        if (couponMoney == null || couponMoney == 0)
            dismissAllowingStateLoss()
        else tvMoney?.text =  "${(couponMoney?:0)/100}"




    }

    override fun getWidth() = dp2px(276f)

    override fun getLayoutRes() = R.layout.dialog_new_user

    override fun getStyle() = R.style.BaseDialog

}
