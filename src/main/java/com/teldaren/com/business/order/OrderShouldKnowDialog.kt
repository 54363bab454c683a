/*
 * Shows a centred 295dp confirmation dialog. Cancel only closes it, while continue runs the
 * callback given to setFunc and then closes it. Call setFunc before the dialog is shown, or
 * continue will do nothing but dismiss.
 */
package com.teldaren.com.business.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R

class OrderShouldKnowDialog : BaseDialogFragment() {
    /**
     * Stays null until setFunc is called; the safe call on continue then skips it.
     */
    private var func: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.dialog_order_should_know

    override fun getStyle(): Int = R.style.BaseDialog

    override fun getWidth(): Int = dp2px(295f)

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        v.findViewById<ShapeTextView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        v.findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            func?.invoke()
            dismissAllowingStateLoss()
        }

    }

    fun setFunc(func: () -> Unit) {
        this.func = func
    }
}
