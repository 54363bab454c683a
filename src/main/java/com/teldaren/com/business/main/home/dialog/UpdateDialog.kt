/*
 * Shows an update prompt whose content, force flag and listener must be set before bindView runs,
 * because they are read only once there. A forced update hides the "later" button and makes the
 * dialog non-cancelable. The update button never dismisses the dialog itself.
 */
package com.teldaren.com.business.main.home.dialog

import android.view.View
import android.widget.TextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.teldaren.com.R

class UpdateDialog : BaseDialogFragment() {

   private var clickListener: ClickListener?=null

    private var content:String = ""

    private var isForceUpdate = false


    interface ClickListener {
        fun clickUpdate()
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setIsForceUpdate(isForceUpdate: Boolean) {
        this.isForceUpdate = isForceUpdate
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }


    override fun bindView(v: View?) {
        val tvVision: TextView? = v?.findViewById(R.id.tv_update_vision)
        val tvContent: TextView? = v?.findViewById(R.id.tv_update_content)
        val tvUpdate: TextView? = v?.findViewById(R.id.tv_update_update)
        val tvLater: TextView? = v?.findViewById(R.id.tv_update_later)

        tvContent?.text = content

        if (isForceUpdate) tvLater?.visibility = View.GONE
        else  tvLater?.visibility = View.VISIBLE

        // With a forced update, neither back press nor an outside touch can cancel the dialog, so
        // only the update button stays usable.
        isCancelable = !isForceUpdate

        // Dismissal is left to the listener. If no listener was set, the tap does nothing.
        tvUpdate?.setOnClickListener {
            clickListener?.clickUpdate()
        }

        tvLater?.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun getLayoutRes() = R.layout.dialog_update

    override fun getStyle() = R.style.BottomDialog
}
