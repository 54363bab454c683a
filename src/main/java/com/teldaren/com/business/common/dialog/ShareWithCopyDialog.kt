/*
 * Bottom sheet that shows one piece of text and copies it to the clipboard when the text or the
 * copy icon is tapped. It also shares that text through ShareHelper from two buttons. The text is
 * written into the view once in bindView, so setData must be called before the dialog is shown;
 * sharing reads it at tap time.
 */
package com.teldaren.com.business.common.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolClip
import com.teldaren.com.R
import com.teldaren.com.tools.wechat.ShareHelper

class ShareWithCopyDialog : BaseDialogFragment() {

    private var content: String = ""

    override fun bindView(v: View?) {
        v?.findViewById<TextView>(R.id.tv_share_wx)?.setOnClickListener {
            share(0)
        }

        v?.findViewById<TextView>(R.id.tv_share_pyq)?.setOnClickListener {
            share(1)
        }

        v?.findViewById<TextView>(R.id.tv_invite_code)?.apply {
            text = content
            setOnClickListener { copy() }
        }

        v?.findViewById<TextView>(R.id.iv_copy)?.setOnClickListener {
            copy()
        }
    }

    private fun copy() {
        ToolClip.copyToClipboard(context, content)
    }

    /**
     * Copies first, so the text is on the clipboard before the share call; url and title are
     * empty, and the icon is a fixed bundled asset.
     */
    private fun share(type: Int) {
        copy()
        ShareHelper.getInstance()
                .shareTextOrWeb(
                        activity,
                        "",
                        "file:///android_asset/invite_share_icon.png",
                        "",
                        content,
                        type
                )
    }

    override fun getWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getHeight(): Int {
        // Fixed height of 254 dp, converted to pixels.
        return 254f.dp2px()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_share_with_copy
    }

    fun setData(content: String) {
        this.content = content
    }
}
