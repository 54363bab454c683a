/*
 * Verifies the bound phone before a write-off. It shows UserConfig.userPhone, requests an SMS code
 * through LoginHelper.sendCode, and submits the typed code with the returned message id to
 * WriteOffHelper.writeOff. After each reported send, changeCode runs a 60-second countdown on the
 * code button.
 */
package com.teldaren.com.business.mine.setting.write_off

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.TimeCountDown
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.edittext.WithCodeEditText
import com.teldaren.com.widget.toolbar.CustomToolBar

class WriteOffWithPhoneActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_write_off_with_phone
    }

    private var etCode: WithCodeEditText? = null
    override fun initView(bundle: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar_write_off_with_phone)!!
        toolbar.setCenterTitle("验证手机号")

        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        findViewById<TextView>(R.id.tv_write_off_with_phone_num).text = UserConfig.userPhone.toString()

        // Captured by both listeners; it stays empty until a code send reports an id, so
        // submitting before sending passes an empty msgId.
        var msgId = ""
        etCode = findViewById<WithCodeEditText>(R.id.et_write_off_with_phone)
        etCode?.setClickListener {
            LoginHelper.sendCode(UserConfig.userPhone) { id ->
                msgId = id
                changeCode()
            }
        }

        findViewById<TextView>(R.id.tv_write_off_with_phone_commit).setOnClickListener {
            // Submission is blocked only when the field reports no edit; if etCode were null, the
            // call below would go ahead with a null code.
            if (etCode != null && etCode!!.isNotEdit()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            WriteOffHelper.writeOff(this, msgId, etCode?.getContent())
        }
    }

    fun changeCode() {
        // Each call starts a new countdown registered with addDisposable. A tick above 0, such as
        // 42, shows "42s" in grey with the button disabled; a tick of 0 or less restores the
        // original label and colour and re-enables it.
        addDisposable(TimeCountDown.countdown(60)
            .subscribe({
                if (etCode != null) {
                    if (it > 0) {
                        etCode!!.setBtnStyle("${it}s", R.color.c_A8A8A8, false)
                    } else {
                        etCode!!.setBtnStyle("获取验证码", R.color.c_FE5E10, true)
                    }
                }
            }, {
                it.printStackTrace()
            }))
    }
}
