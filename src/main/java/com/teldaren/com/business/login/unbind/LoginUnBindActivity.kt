/*
 * Screen that unbinds the user's phone number after SMS code verification. initView asks
 * LoginHelper for the current user's info and fills both the phone label and mPhone from the
 * callback. Tapping code_txt sends a code and stores the returned message id, then starts a
 * 60-second countdown on the button. Tapping login needs a typed code and that stored id, then
 * calls bindPhone with mode argument 2 and closes the screen when its callback runs. mPhone and
 * codeMsgId are shared between the callbacks and the click handler.
 */
package com.teldaren.com.business.login.unbind

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.TimeCountDown
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class LoginUnBindActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var mCodeEdit: EditText? = null
    private var mCodeTxt: TextView? = null
    /**
     * Stays null until the user-info callback supplies a numeric phone; while it is null, every
     * click is refused.
     */
    private var mPhone: Long? = null
    /**
     * Set only by sendCode's callback; login refuses to proceed while it is null or empty.
     */
    private var codeMsgId: String? = null


    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        toolBar.setCenterTitle("解绑手机号")
        mCodeEdit = findViewById(R.id.code_edit)
        mCodeTxt = findViewById(R.id.code_txt)
        mCodeTxt?.setOnClickListener(this)
        findViewById<TextView>(R.id.login).setOnClickListener(this)
        val phoneView = findViewById<TextView>(R.id.phone_title)
        LoginHelper.getUserInfo(UserConfig.userId) {
            phoneView.text = it.phone.toString()
            // The label shows the raw phone text, but a value that does not parse as a number
            // leaves mPhone null.
            mPhone = it.phone.toLongOrNull()
        }
    }


    override fun onViewClick(view: View) {

        val code = mCodeEdit?.text

        // This guard runs before the branch, so it blocks requesting a code as well as submitting.
        if (mPhone == null) {
            CustomToast.showAppToast("获取绑定手机号失败，请稍后再试")
            return
        }

        when (view.id) {
            R.id.code_txt -> {
                mCodeEdit?.isFocusable = true
                mPhone?.let {
                    // The countdown starts inside the callback that delivers the message id, not
                    // when the button is tapped.
                    LoginHelper.sendCode(it) {
                        codeMsgId = it
                        changeCodeStatus()
                    }
                }
            }
            R.id.login -> {

                if (TextUtils.isEmpty(code)) {
                    CustomToast.showAppToast("请输入验证码")
                    return
                }

                if (TextUtils.isEmpty(codeMsgId)) {
                    CustomToast.showAppToast("验证码失效，请重新获取验证码")
                    return
                }

                mPhone?.let {
                    // The non-null assertion on codeMsgId relies on the emptiness check above.
                    LoginHelper.bindPhone(this@LoginUnBindActivity, it, code.toString(), codeMsgId!!, 2) {
                        CustomToast.showAppToast("解绑成功")
                        finish()
                    }
                }
            }
        }
    }


    private fun changeCodeStatus() {
        // Each tick above zero shows seconds left and disables the button, for example 42 gives
        // "42s" in grey; a value of zero or less restores the label, the orange color and
        // clicking.
        val disposable = TimeCountDown.countdown(60)
                .subscribe(
                        { aLong ->

                            if (mCodeTxt != null) {
                                if (aLong > 0) {
                                    mCodeTxt!!.text = "${aLong}s"
                                    mCodeTxt!!.setTextColor(ContextCompat.getColor(mCodeTxt!!.context, R.color.c_A8A8A8))
                                    mCodeTxt!!.isEnabled = false
                                } else {
                                    mCodeTxt!!.text = "获取验证码"
                                    mCodeTxt!!.setTextColor(ContextCompat.getColor(mCodeTxt!!.context, R.color.c_FE5E10))
                                    mCodeTxt!!.isEnabled = true
                                }
                            }
                        }
                ) { throwable -> throwable.printStackTrace() }

        addDisposable(disposable)
    }


    /**
     * This layout supplies the toolbar, code_edit, code_txt, login and phone_title views that
     * initView looks up.
     */
    override fun getContentViewResId() = R.layout.activity_login_un_bind

}
