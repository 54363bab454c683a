/*
 * Runs a phone-number page in one of two modes, verification-code login or phone binding, chosen
 * by an int read from the saved bundle. The code button requests an SMS code through LoginHelper,
 * keeps the returned message id in codeMsgId and starts a 60-step countdown on that button. The
 * submit button checks that phone, code and message id are all present, then either logs in or
 * checks the number's binding state and binds it, sometimes after a confirmation dialog. Each
 * success path posts LoginActionEvent(true) and finishes the activity.
 */
package com.teldaren.com.business.login.psw

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.tool.ToolNumber
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.TimeCountDown
import com.teldaren.com.business.login.LoginActionEvent
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

import org.greenrobot.eventbus.EventBus

class LoginPhoneActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Mode flag holding one of the companion constants; it picks the title, the submit action and
     * the key handling.
     */
    private var type = 0
    private var mPhoneEdit: EditText? = null
    private var mCodeEdit: EditText? = null
    private var mCodeTxt: TextView? = null
    /**
     * Set only by the sendCode callback; submitting is refused while it is empty, so a code must
     * be requested on this screen first.
     */
    private var codeMsgId: String? = null

    override fun getContentViewResId() = R.layout.activity_login_phone

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: CustomToolBar = findViewById(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        // A null bundle or a missing key yields 0, which is TYPE_PHONE_LOGIN, so login is the
        // default mode.
        type = savedInstanceState?.getInt("common_key", 0) ?: 0
        val mPhoneHint: TextView = findViewById(R.id.phone_hint)
        mPhoneEdit = findViewById(R.id.phone_edit)
        mCodeEdit = findViewById(R.id.code_edit)
        mCodeTxt = findViewById(R.id.code_txt)
        val mLogin: TextView = findViewById(R.id.login)
        mLogin.setOnClickListener(this)
        (findViewById(R.id.code_txt) as TextView).setOnClickListener(this)
        // Any other type value leaves the layout's default title and button texts unchanged.
        when (type) {
            TYPE_PHONE_BINDING -> {
                toolbar.setCenterTitle("绑定手机号")
                mPhoneHint.visibility = View.VISIBLE
                mLogin.text = "立即绑定"
            }
            TYPE_PHONE_LOGIN -> {
                toolbar.setCenterTitle("验证码登录")
                mPhoneHint.visibility = View.GONE
                mLogin.text = "立即登录"
                // Only login mode clears locally stored login data.
                LoginHelper.clearLocalData()
            }
        }
    }

    override fun onViewClick(v: View) {
        val phone = mPhoneEdit?.text
        val code = mCodeEdit?.text
        // This check runs before the id switch, so both the code button and the submit button need
        // a phone number.
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showAppToast("请输入手机号")
            return
        }

        when (v.id) {
            R.id.code_txt -> {
                mCodeEdit?.isFocusable = true
                // The callback fires with a message id, which unlocks submitting and starts the
                // countdown.
                LoginHelper.sendCode(ToolNumber.toLong(phone.toString())) {
                    codeMsgId = it
                    changeCodeStatus()
                }
            }
            R.id.login -> {
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showAppToast("请输入验证码")
                    return
                }
                // Rejects a code that was typed without a code request on this screen.
                if (TextUtils.isEmpty(codeMsgId)) {
                    CustomToast.showAppToast("验证码失效，请重新获取验证码")
                    return
                }
                when (type) {
                    TYPE_PHONE_LOGIN -> {
                        // On success the login event is posted and the page closes; failures are
                        // handled inside requestLogin.
                        LoginHelper.requestLogin(this, phone = ToolNumber.toLong(phone.toString()), code = code.toString(), msgId = codeMsgId, accountType = 4) {
                            EventBus.getDefault().post(LoginActionEvent(true))
                            finish()
                        }
                    }
                    TYPE_PHONE_BINDING -> {
                        LoginHelper.bindCheck(this, ToolNumber.toLong(phone.toString())) { bindRsp ->
                            if (bindRsp.isBind || bindRsp.isRegister) {
                                if (bindRsp.isRegister && !bindRsp.isBind) {
                                    LoginHelper.showBindDialog(this, bindRsp.head, bindRsp.nick) { dialog, isConfirm ->
                                        if (isConfirm) {
                                            LoginHelper.bindPhone(this, ToolNumber.toLong(phone.toString()), code.toString(),
                                                    codeMsgId!!, TYPE_PHONE_BINDING) {
                                                EventBus.getDefault().post(LoginActionEvent(true))
                                                finish()
                                            }
                                            // The dialog closes as soon as bindPhone is started,
                                            // without waiting for its result.
                                            dialog.dismissAllowingStateLoss()
                                        } else {
                                            dialog.dismissAllowingStateLoss()
                                        }
                                    }
                                } else {
                                    CustomToast.showAppToast("手机号已绑定其他微信号")
                                }
                            } else {
                                LoginHelper.bindPhone(this, phone = ToolNumber.toLong(phone.toString()), code = code.toString(),
                                        msgId = codeMsgId!!, type = TYPE_PHONE_BINDING) {
                                    EventBus.getDefault().post(LoginActionEvent(true))
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // In binding mode the key press is consumed so the page cannot be left before binding
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (type) {
            TYPE_PHONE_LOGIN -> {
                super.onKeyDown(keyCode, event)
            }
            TYPE_PHONE_BINDING -> {
                CustomToast.showAppToast("请先绑定手机号")
                // Returning true consumes every key code, not only back.
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun changeCodeStatus() {
        // The subscription is passed to addDisposable rather than kept in a field.
        addDisposable(
                TimeCountDown.countdown(60L).subscribe(
                        {
                            mCodeTxt?.apply {
                                // A value above 0 shows the seconds left, grey and disabled so no
                                // new code can be requested; for example, 42 shows "42s". Zero
                                // restores the label, the orange colour and the enabled state.
                                if (it > 0) {
                                    text = "${it}s"
                                    setTextColor(ContextCompat.getColor(context, R.color.c_A8A8A8))
                                    isEnabled = false
                                } else {
                                    text = "获取验证码"
                                    setTextColor(ContextCompat.getColor(context, R.color.c_FE5E10))
                                    isEnabled = true
                                }
                            }
                        }, { e -> e.printStackTrace() }
                )
        )
    }

    /**
     * These are the values read from "common_key"; 0 also serves as the default mode.
     */
    companion object {
        const val TYPE_PHONE_LOGIN = 0          // 手机号登录
        const val TYPE_PHONE_BINDING = 1        // 绑定手机号
    }
}
