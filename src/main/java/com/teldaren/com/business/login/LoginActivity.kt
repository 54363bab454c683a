/*
 * Runs the login screen, which offers two ways in: one through AuthWX and one through AuthJiguang.
 * A button click checks the agreement box, then getDeviceId fetches an oaid or imei, and login
 * starts the chosen SDK flow. Each SDK reports back through an EventBus event that a @Subscribe
 * method handles by calling LoginHelper.requestLogin. That method is passed the device ids
 * gathered earlier. The screen registers with EventBus in initView and unregisters in onDestroy.
 * Every successful path ends in loginSuccessFunc.
 */
package com.teldaren.com.business.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleLoadingDialog
import com.galnovo.base.consts.IpAddress
import com.galnovo.base.tools.LocalDataConfig
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.other.MainHandler
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.ApplicationBase
import com.teldaren.com.R
import com.teldaren.com.business.common.dialog.TokenInvalidDialog
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.psw.LoginPhoneActivity
import com.teldaren.com.business.main.basics.DndjMainActivity
import com.teldaren.com.business.main.basics.MainActivity
import com.teldaren.com.business.splash.PrivacyAgreeDialog
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.china.AuthJiguang
import com.teldaren.com.china.WXReqBean
import com.teldaren.com.china.bean.AuthJiguangBean
import com.teldaren.com.route.toLoginPhone
import com.teldaren.com.route.toMain
import com.teldaren.com.route.toWebView
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ChannelHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.DeviceUtil
import com.teldaren.com.tools.wechat.AuthWX
import com.teldaren.com.widget.text.ClickSpanTextView
import com.teldaren.com.widget.text.CustomClickSpan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var loginWx: View? = null
    private var loginPhone: View? = null

    /**
     * Filled by getDeviceId only when no oaid is available. Otherwise it stays empty and is sent
     * as-is to requestLogin.
     */
    var imei: String = ""
    private var oaid: String = ""

    private var cbAgreeLogin: CheckBox? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here so that WXReqBean, AuthJiguangBean and LoginActionEvent reach the
        // subscriber methods below. onDestroy pairs it with unregister.
        EventBus.getDefault().register(this)

        ToolStatusBar.setStatusBarColor(this, resources.getColor(R.color.white), true)

        loginWx = findViewById(R.id.login_wx_confirm)
        loginWx?.setOnClickListener(this)
        loginPhone = findViewById(R.id.login_phone_confirm)
        loginPhone?.setOnClickListener(this)

        cbAgreeLogin = findViewById(R.id.login_agree_check)
        setAgreementText(findViewById(R.id.login_agree))

        // The button is hidden only when both the ChannelHelper channel check and
        // UserConfig.globalCfg are true.
        if (ChannelHelper.getInstance().isHuaWeiChannel && UserConfig.globalCfg) {
            loginWx?.visibility = View.GONE
        } else {
            loginWx?.visibility = View.VISIBLE
        }

        // Runs on every creation of this screen, before any login attempt.
        LoginHelper.clearLocalData()

        findViewById<TextView>(R.id.login_title).run {
            text = "欢迎登录${getString(R.string.app_name)}"
            // Long press on the title toggles between the test and production environments
            setOnLongClickListener {
                if (IpAddress.getInstance().getAppEnvironment() == 0) {
                    IpAddress.getInstance().setAppEnvironment(1)
                    IpAddress.getInstance().setHttpUrl("https://app-test.service.example/")
                    IpAddress.getInstance().setHttpFaceUrl("https://face-test.service.example/")
                    IpAddress.getInstance().setH5Url("https://www.service.example/")
                    IpAddress.getInstance().setTcpUrl("app-test.service.example")
                    CustomToast.showAppToast("切换为测试环境成功，应用即将退出，请重新打开app~")
                    LocalDataConfig.setIsDebug(true)
                } else {
                    IpAddress.getInstance().setAppEnvironment(0)
                    IpAddress.getInstance().setHttpUrl("https://app.service.example/")
                    IpAddress.getInstance().setHttpFaceUrl("https://face.service.example/")
                    IpAddress.getInstance().setH5Url("https://h5.service.example/")
                    IpAddress.getInstance().setTcpUrl("chat.service.example")
                    CustomToast.showAppToast("切换为正式环境成功，应用即将退出，请重新打开app~")
                    LocalDataConfig.setIsDebug(false)
                }
                // The exit is posted 2000 ms later, so the toast is visible before
                // ApplicationBase.exit(500) runs.
                MainHandler.getInstance().postDelayed({
                    ApplicationBase.getInstance().exit(500)
                }, 2000)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }

        // This reads the saved-state bundle, which is null on first creation, so the dialog shows
        // only when that bundle holds 1 under the key.
        if (savedInstanceState?.get("key_to_login_type") == 1) {
            TokenInvalidDialog().show(supportFragmentManager, javaClass.name)
        }
    }

    /**
     * The oaid is preferred; imei is asked for only if the oaid comes back empty. Both branches
     * end in login, so exactly one id is normally filled.
     */
    private fun getDeviceId(isWx: Boolean) {
        DeviceUtil.getOaid(this) {
            if (ToolText.isNotEmpty(it)) {
                oaid = it
                login(isWx)
            } else {
                DeviceUtil.getImei(this) { imei = it
                    login(isWx)
                }
            }
        }
    }

    internal fun login(isWx: Boolean) {
        if (isWx) {
            // The result does not come back here; it arrives later as a WXReqBean event in
            // loginByWx.
            AuthWX.getInstance().init(this)
                .login()
        } else {
            SimpleLoadingDialog().apply {
                show(this@LoginActivity.supportFragmentManager, "SimpleLoadingDialog")
                AuthJiguang.getInstance().preLogin { success, _ ->
                    dismissAllowingStateLoss()
                    if (success) {
                        // Its outcome arrives as an AuthJiguangBean event in loginByJiguang.
                        AuthJiguang.getInstance().login()
                    }
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        // Repeated clicks on the same view within the debounce window are dropped before any
        // handling.
        if (!DebouncingUtils.isValid(v)) return

        super.onViewClick(v)

        when (v.id) {
            R.id.login_phone_confirm -> {
                // A null checkbox compares as null, not false, so the dialog is skipped and login
                // proceeds.
                if (cbAgreeLogin?.isChecked == false) {
                    // After the dialog is confirmed the box is checked, so the simulated click
                    // passes this check and continues to getDeviceId.
                    showPrivacyAgreeDialog { loginPhone?.performClick() }
                    return
                }
                getDeviceId(false)
            }
            R.id.login_wx_confirm -> {
                if (cbAgreeLogin?.isChecked == false) {
                    showPrivacyAgreeDialog { loginWx?.performClick() }
                    return
                }
                getDeviceId(true)
            }
            else -> {
            }
        }
    }

    private fun showPrivacyAgreeDialog(func: () -> Unit) {
        PrivacyAgreeDialog().apply {
            setClickListener(object : PrivacyAgreeDialog.ClickListener {
                override fun confirm() {
                    // Checking the box also fires the listener from setAgreementText, which may
                    // persist the agreement.
                    cbAgreeLogin?.isChecked = true
                    func()
                }

                override fun cancel() {
                    cbAgreeLogin?.isChecked = false
                }
            })
            setData(
                ApplicationBase.getInstance().getString(R.string.login_dialog_privacy_tip_text),
                "暂不同意",
                "同意"
            )
            setSize(274, 295, true)
            show(supportFragmentManager, "LoginAgreeDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Syncs the checkbox with the stored agreement flag and builds the agreement line. Each of the
     * two document names becomes a clickable span that opens its page in a web view.
     */
    fun setAgreementText(textView: ClickSpanTextView) {
        cbAgreeLogin?.run {
            isChecked = UserConfig.isAgreeLoginAgreement
            setOnCheckedChangeListener { _, isChecked ->
                if (!ChannelHelper.getInstance().isTouTiaoChannel) {
                    UserConfig.isAgreeLoginAgreement = isChecked
                }
            }
        }
        val appNameRegister = getString(R.string.login_register_agreement)
        val appNamePrivacy = getString(R.string.login_privacy_agreement)
        val loginAgreementChecked = getString(R.string.login_agree)
        val agreeText = String.format(loginAgreementChecked, appNameRegister, appNamePrivacy)
        // indexOf finds the first occurrence in the formatted text. For example, if the register
        // name has length 4 and starts at 6, the span below covers 6 to 10.
        val startRegister = agreeText.indexOf(appNameRegister)
        val startPrivacy = agreeText.indexOf(appNamePrivacy)
        val agreeTextSpan = SpannableString(agreeText)
        agreeTextSpan.setSpan(
            CustomClickSpan(
                { toWebView(this, appNameRegister, HtmlConst.REGISTER_HTML) },
                "#FE5E10"
            ), startRegister, startRegister + appNameRegister.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        agreeTextSpan.setSpan(
            CustomClickSpan(
                { toWebView(this, appNamePrivacy, HtmlConst.PRIVACY_POLICY_HTML) },
                "#FE5E10"
            ), startPrivacy, startPrivacy + appNamePrivacy.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = agreeTextSpan
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers the event on the main thread, so UI and navigation
     * calls are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginByWx(loginBean: WXReqBean) {
        // This path passes 1 where the AuthJiguang path passes 2. The imei and oaid gathered by
        // getDeviceId go in as the last two arguments.
        LoginHelper.requestLogin(this,
                loginBean.access_token, loginBean.openid, "",
                null, null, null, null,1, null, null, null, imei, oaid
        ) {
            // An empty phone or the value "0" opens the binding screen. loginSuccessFunc still
            // runs right after, so this screen finishes either way.
            if (TextUtils.isEmpty(it.userData.phone) || it.userData.phone == "0") {
                toLoginPhone(this, LoginPhoneActivity.TYPE_PHONE_BINDING)
            }
            loginSuccessFunc()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginByJiguang(loginBean: AuthJiguangBean) {
        if (loginBean.isSuccess) {
            LoginHelper.requestLogin(this, loginBean.token, null, null, null, null, null, null, 2, null, null, null, imei, oaid
            ) {
                loginSuccessFunc()
            }
        } else {
            // A failed AuthJiguang result falls back to the phone login screen, and this screen
            // stays open.
            toLoginPhone(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginAction(action: LoginActionEvent) {
        // Events with isShouldClose false are ignored. Otherwise the stored token is refreshed
        // before the normal success path.
        if (action.isShouldClose) {
            LoginHelper.refreshToken(UserConfig.userToken, false)
            loginSuccessFunc()
        }
    }

    /**
     * The main screen (MainActivity, or DndjMainActivity in the dndj flavor) is started only when
     * none is open, so a second copy is never stacked. This screen always finishes.
     */
    private fun loginSuccessFunc() {
        if (!MyActivityManager.getInstance().getHasActivity(MainActivity::class.java)
                && !MyActivityManager.getInstance().getHasActivity(DndjMainActivity::class.java)) {
            toMain(this)
        }
        finish()
    }

    override fun getContentViewResId() = R.layout.activity_login
}
