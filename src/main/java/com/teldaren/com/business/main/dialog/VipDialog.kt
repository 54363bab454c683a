/*
 * Full-screen dialog comparing a current price with a VIP price. setPrice must be called before
 * the view is bound, because bindView formats nowPrice and vipPrice only once, through
 * TextConversionHelper, and prefixes ￥. The handle button routes to the balance screen. The cancel
 * button runs the optional callback from setFunc before closing, while the close icon and the
 * background layout just close the dialog.
 */
package com.teldaren.com.business.main.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnovo.base.common.ui.BaseDialogFragment
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.route.toBalance

class VipDialog : BaseDialogFragment() {
    /**
     * Invoked only from the cancel button; it stays null, and is skipped, if setFunc was never
     * called.
     */
    private var func: (() -> Unit)? = null
    var nowPrice = 0L
    var vipPrice = 0L

    override fun getStyle() = R.style.BottomDialogTrans

    override fun getGravity() = Gravity.CENTER

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutRes() = R.layout.dialog_vip

    override fun bindView(view: View?) {
        view?.findViewById<TextView?>(R.id.tv_now_price)?.run {
            text = "￥${TextConversionHelper.getInstance().getShowProjectPrice(nowPrice, false)}"
        }

        view?.findViewById<TextView?>(R.id.tv_vip_price)?.run {
            text = "￥${TextConversionHelper.getInstance().getShowProjectPrice(vipPrice, false)}"
        }
        view?.findViewById<TextView?>(R.id.tv_handle_vip)?.run {
            setOnClickListener {
                toBalance(activity)
                dismissAllowingStateLoss()
            }
        }
        view?.findViewById<TextView?>(R.id.tv_cancel)?.run {
            setOnClickListener {
                func?.invoke()
                dismissAllowingStateLoss()
            }
        }
        view?.findViewById<ImageView?>(R.id.iv_close)?.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Tapping anywhere on the full-screen background closes the dialog without running the
        // callback.
        view?.findViewById<ConstraintLayout?>(R.id.cl_bg)?.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Changing the prices after the view is bound does not refresh the text already shown.
     */
    fun setPrice(nowPrice: Long, vipPrice: Long) {
        this.nowPrice = nowPrice
        this.vipPrice = vipPrice
    }

    fun setFunc(func: () -> Unit) {
        this.func = func
    }
}
