/*
 * Builds the settings screen. initView wires up the rows and fills the version label. Account rows
 * go through onViewClick, which sends a signed-out user to login before doing anything. Logout
 * asks for confirmation in a dialog before the session is cleared. The two agreement rows open web
 * pages without any login check.
 */
package com.teldaren.com.business.main.basics.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.toAddressManagement
import com.teldaren.com.route.toCollect
import com.teldaren.com.route.toLogin
import com.teldaren.com.route.toMain
import com.teldaren.com.route.toWebView
import com.teldaren.com.route.toWriteOff
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty

/**
 * < 设置>
 *
 */
class SettingFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun initView(bundle: Bundle?) {
        val tvVersion = findView<TextView>(R.id.tv_version)
        val tvLonout = findView<ShapeTextView>(R.id.tv_logout)

        // The four rows registered with the fragment as listener are the ids matched in
        // onViewClick. The cast assumes the base class implements View.OnClickListener.
        tvLonout.setOnClickListener(this as View.OnClickListener)
        findView<TextView>(R.id.tv_follow).setOnClickListener(this as View.OnClickListener)
        findView<TextView>(R.id.tv_address).setOnClickListener(this as View.OnClickListener)
        findView<TextView>(R.id.tv_write_off).setOnClickListener(this as View.OnClickListener)
        // These lambdas do not pass through onViewClick, so the agreements open even for a
        // signed-out user.
        findView<TextView>(R.id.tv_provicy).setOnClickListener {
            toWebView(activity, "隐私协议", HtmlConst.PRIVACY_POLICY_HTML)
        }
        findView<TextView>(R.id.tv_use_argument).setOnClickListener {
            toWebView(activity, "软件使用协议", HtmlConst.APP_USE_HTML)
        }

        var versionText = getString(R.string.version)
        // The version number is a fixed literal passed to String.format, not read from the
        // installed package. Two spaces and the channel id are then appended after the formatted
        // text.
        versionText = String.format(versionText, "2.5.2")
        tvVersion.text = "$versionText  ${UserConfig.channelId}"
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Checked before the when, so every matched row, logout included, requires login first. A
        // signed-out tap only opens the login screen and nothing else.
        if (!LoginHelper.isLogin()) {
            toLogin()
            return
        }
        when (view.id) {
            R.id.tv_logout -> logOut()
            R.id.tv_follow -> toCollect(activity) //关注
            R.id.tv_address -> toAddressManagement(activity) //地址管理
            R.id.tv_write_off -> toWriteOff(activity) //注销账号
        }
    }

    private fun logOut() {
        SimpleHintDialog.Builder()
            .setContentTxt("确定退出登录？")
            .setRightClickListener {
                // Runs only after the user confirms. The session is cleared first, then every
                // tracked activity is finished and main is started again, leaving main as the
                // screen shown after logout.
                LoginHelper.logout()
                MyActivityManager.getInstance().finishAllActivity()
                toMain(activity)
                CustomToast.showAppToast("退出登录成功")
            }.build(childFragmentManager, "SimpleHintDialog")
    }

    override fun getContentViewResId(): Int {
        return R.layout.frgment_setting
    }
}
