/*
 * Centered dialog, not closed by touching outside, that reports the result of a bind request.
 * setStatus must run before the dialog is shown, because getLayoutRes picks the success or failed
 * layout from status. bindView then fills the head image, the nickname and a reason text from the
 * stored response. Views absent from the chosen layout are skipped by the null-safe lookups, so
 * one bindView serves both layouts.
 */
package com.teldaren.com.business.main.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import pbagent.Agent

class BrokerDialog :BaseDialogFragment() {

    var rsp: Agent.BindRsp? = null
    var status = false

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
        return 266f.dp2px()
    }

    override fun getLayoutRes(): Int {
        return if (status) R.layout.dialog_broker_success else R.layout.dialog_broker_failed
    }

    override fun bindView(v: View?) {

        v?.findViewById<ImageView>(R.id.head)?.let {  head->
            GlideUtils.getInstance().loadPictures(context,head, rsp?.head, R.mipmap.ic_default_head_round, R.mipmap.ic_default_head_round, ToolSize.dp2Px(head.context,37f))
        }

        v?.findViewById<TextView>(R.id.name_broker)?.let {
            it.text = rsp?.nickname
        }
        // Only codes 696 and 697 get a message; any other code, or a null response, sets an empty
        // reason text.
        v?.findViewById<TextView>(R.id.reason)?.let { reason ->
            // Error codes returned by the bind request
            val text = when(rsp?.base?.errCode) {
                696 -> {
                    "您已注册超过72小时，无法绑定代理"
                }
                697 -> {
                    "您已绑定过代理${rsp?.agentUid?:""}（${rsp?.nickname?:""}），无法再次绑定"
                }
                else -> {""}
            }
            reason.text = text
        }

        v?.findViewById<View>(R.id.confirm)?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns this so the call can be chained before showing the dialog.
     */
    fun setStatus(status:Boolean, rsp: Agent.BindRsp?):BrokerDialog {
        this.status = status
        this.rsp = rsp
        return this
    }
}
