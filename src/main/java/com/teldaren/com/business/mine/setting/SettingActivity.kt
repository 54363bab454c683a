/*
 * Builds the settings screen from a fixed list of SettingBean rows, each tagged with a SettingType
 * ordinal, plus a logout button. initView fills the list before initRv, so the lazily created
 * adapter is constructed with the full list. Row clicks turn the tag back into a SettingType and
 * open the matching screen. The phone-binding and certification rows check login, phone and
 * certification state first. Logout waits for confirmation in a dialog.
 */
package com.teldaren.com.business.mine.setting

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.login.psw.LoginPhoneActivity
import com.teldaren.com.business.mine.setting.SettingType.*
import com.teldaren.com.business.mine.setting.certification.CertificationHelper
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.*
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class SettingActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_setting
    }

    private val rvSetting: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_setting) }
    private var list: MutableList<SettingBean> = mutableListOf()
    /**
     * Lazy, so it is first built in initRv, after addData has filled list.
     */
    private val adapterSetting: AdapterSetting by lazy { AdapterSetting(list) }
    override fun initView(bundle: Bundle?) {
        val customToolBar = findViewById<CustomToolBar>(R.id.toolbar_setting)
        customToolBar.setCenterTitle("设置")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, customToolBar, true)
        val tvLogout: TextView = findViewById(R.id.tv_setting_logout)
        tvLogout.setOnClickListener {
            logOut()
        }

        addData()
        initRv()
    }

    /**
     * Rows appear in the order they are added here, not in SettingType declaration order. For
     * example, PRIVACY is listed sixth though it is declared last.
     */
    private fun addData() {
        list.add(SettingBean(EDIT.ordinal,"资料编辑"))
        list.add(SettingBean(BIND_PHONE.ordinal,"绑定手机号"))
        list.add(SettingBean(WRITE_OFF.ordinal,"注销账号"))
        list.add(SettingBean(CERTIFICATION.ordinal,"实名认证"))
        list.add(SettingBean(INVOICE.ordinal,"开票申请"))
        list.add(SettingBean(PRIVACY.ordinal,"隐私设置"))
        list.add(SettingBean(PERSON_INFO.ordinal,"个人信息收集清单"))
        list.add(SettingBean(THIRD_MSG.ordinal,"第三方信息共享清单"))
        list.add(SettingBean(ABOUT_US.ordinal,"关于我们"))
    }

    private fun initRv() {
        rvSetting.adapter = adapterSetting
        rvSetting.layoutManager = LinearLayoutManager(this)

        adapterSetting.setOnItemClickListener { _, _, position ->
            val type = list[position].type
            when (type) {
                EDIT.ordinal -> {
                    toEditInfo(this)
                }
                BIND_PHONE.ordinal -> {
                    // A stored phone of 0L counts as no phone bound. If a phone is already bound,
                    // only a toast is shown.
                    if (UserConfig.userPhone == 0L) {
                        if (LoginHelper.isLogin()) {
                            //去绑定手机号
                            toLoginPhone(this, LoginPhoneActivity.TYPE_PHONE_BINDING)
                        } else {
                            //去登录
                            toLogin()
                        }
                    } else {
                        CustomToast.showAppToast("手机号已绑定")
                    }
                }
                WRITE_OFF.ordinal -> {
                    toWriteOff(this)
                }
                CERTIFICATION.ordinal->{
                    // The destination is chosen inside the result callback. A non-empty name opens
                    // the certification details, and otherwise the certification form opens. A
                    // failed result or a null response opens nothing.
                    CertificationHelper.getCertificationInfo(result = { isSuc, rsp ->
                        if (isSuc && rsp!=null) {
                            if (ToolText.isNotEmpty(rsp.name)) {
                                toCertificationInfo(this)
                            }else{
                                toCertification(this)
                            }
                        }
                    })
                }
                INVOICE.ordinal -> {
                    toInvoiceOrder(this)
                }
                PRIVACY.ordinal -> {
                    toPrivacy(this)
                }
                PERSON_INFO.ordinal -> {
                    toWebView(this, "个人信息收集清单", HtmlConst.PERSON_INFO_HTML)
                }
                THIRD_MSG.ordinal -> {
                    toWebView(this, "第三方信息共享清单", HtmlConst.THIRD_MSG_HTML)
                }
                ABOUT_US.ordinal -> {
                    toAboutUs(this)
                }
            }
        }
    }

    private fun logOut() {
        // Nothing happens until the right button of the confirmation dialog is pressed.
        SimpleHintDialog.Builder()
            .setContentTxt("确定退出登录？")
            .setRightClickListener {
                // Clears the login state first, then finishes activities through
                // MyActivityManager, then starts the main screen and shows a success toast.
                LoginHelper.logout()
                MyActivityManager.getInstance().finishAllActivity()
                toMain(this)
                CustomToast.showAppToast("退出登录成功")
            }.build(supportFragmentManager,"SimpleHintDialog")
    }
}
