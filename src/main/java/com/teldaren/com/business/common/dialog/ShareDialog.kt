/*
 * Bottom sheet with two share buttons, each passing the stored title, content, icon and url to
 * ShareHelper along with a share type of 0 or 1. setData only stores the values, and they are read
 * when a button is tapped, so it can be called at any time before the tap.
 */
package com.teldaren.com.business.common.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import com.teldaren.com.tools.wechat.ShareHelper

class ShareDialog : BaseDialogFragment() {

    private var title: String = ""
    private var content: String = ""
    private var icon: String = ""
    private var url: String = ""


    override fun bindView(v: View?) {
        v?.findViewById<TextView>(R.id.tv_share_wx)?.setOnClickListener {
            share(0)
        }

        v?.findViewById<TextView>(R.id.tv_share_pyq)?.setOnClickListener {
            share(1)
        }
    }

    /**
     * type is passed through unchanged; the first button sends 0 and the second sends 1.
     */
    private fun share(type: Int) {
        ShareHelper.getInstance().shareTextOrWeb(activity, url, icon, title, content, type)
    }

    override fun getWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getHeight(): Int {
        // Fixed height of 162 dp, converted to pixels.
        return 162f.dp2px()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_share
    }

    fun setData(title: String, content: String, icon: String, url: String) {
        this.title = title
        this.content = content
        this.icon = icon
        this.url = url
    }
}
