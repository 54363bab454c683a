/*
 * Centered dialog announcing newly granted coupons. setData must be called before showing, because
 * getLayoutRes uses the two stored values to choose between a layout with both a coupon amount and
 * a project-coupon count and a layout with one slot. bindView then fills that layout, reusing
 * tv_coupon_coupon, its unit text and the background image for whichever single kind is nonzero.
 * It closes itself when both are zero, and tapping the background image also dismisses it.
 */
package com.teldaren.com.business.main.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import pblobby.HttpLobby

class CouponDialog :BaseDialogFragment() {

    var coupon: HttpLobby.NewCoupon? = null
    var couponProject: HttpLobby.NewProjectCoupon? = null

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun getStyle(): Int {
        return R.style.BottomDialogTransparent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return 274f.dp2px()
    }

    override fun getLayoutRes(): Int {
        // With both values nonzero the two-slot layout is used; for example, money 500 with num 0
        // picks the one-slot layout.
        return if (coupon?.money == 0 || couponProject?.num == 0) R.layout.dialog_coupon_one else R.layout.dialog_coupon_all
    }

    override fun bindView(v: View?) {
        if (coupon?.money != 0 && couponProject?.num != 0) { // 所有优惠券（优惠券 + 项目券）
            coupon?.let { newCoupon ->
                v?.findViewById<TextView>(R.id.tv_coupon_coupon)?.let {
                    // Money is divided by 100 for display, so 500 shows as 5.
                    it.text = "${newCoupon.money / 100}"
                }
            }
            couponProject?.let { project ->
                v?.findViewById<TextView>(R.id.tv_coupon_project)?.let {
                    it.text = "${project.num}"
                }
            }
        } else if (coupon?.money == 0 && couponProject?.num == 0) {
            // Both values are zero, so there is nothing to show and the dialog closes right after
            // binding.
            dismissAllowingStateLoss()
        } else { // 单个优惠券
            // Only the nonzero kind is written, with 元 as the unit for money or 张 as the unit for
            // the count, each with its own background image.
            if (coupon?.money != 0) {
                coupon?.let { newCoupon ->
                    v?.findViewById<TextView>(R.id.tv_coupon_coupon)?.let {
                        it.text =  "${newCoupon.money / 100}"
                    }
                    v?.findViewById<TextView>(R.id.tv_coupon_coupon_unit)?.let {
                        it.text = "元"
                    }
                    v?.findViewById<ImageView>(R.id.bg_dialog_coupon_all)?.let {
                        it.setImageResource(R.mipmap.bg_dialog_coupon_coupon)
                    }
                }
            }
            if (couponProject?.num != 0) {
                couponProject?.let { project ->
                    v?.findViewById<TextView>(R.id.tv_coupon_coupon)?.let {
                        it.text =  "${project.num}"
                    }
                    v?.findViewById<TextView>(R.id.tv_coupon_coupon_unit)?.let {
                        it.text = "张"
                    }
                    v?.findViewById<ImageView>(R.id.bg_dialog_coupon_all)?.let {
                        it.setImageResource(R.mipmap.bg_dialog_coupon_project)
                    }
                }
            }
        }

        v?.findViewById<View>(R.id.bg_dialog_coupon_all)?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns this for chaining; either argument may be null.
     */
    fun setData(coupon: HttpLobby.NewCoupon?, couponProject: HttpLobby.NewProjectCoupon?):CouponDialog{
        this.coupon = coupon
        this.couponProject = couponProject
        return this
    }
}
