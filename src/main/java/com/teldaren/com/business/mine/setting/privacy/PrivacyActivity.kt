/*
 * Builds the privacy settings list and keeps it in step with the device's current permission and
 * notification state. setDatas appends fifteen rows: a push switch, six status rows and the
 * withdraw row, with a LINE row before each row after the first. Each status row gets its text and
 * colour from getRightText and getRightColor. onResume clears and rebuilds the list, so changes
 * made in system settings show when the user returns. initRV wires the taps: status rows open the
 * app's system detail page, the switch toggles JPush and stores the choice in UserConfig.openPush,
 * and the withdraw row asks for confirmation before logging out and restarting at SplashActivity.
 */
package com.teldaren.com.business.mine.setting.privacy

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.permission.PrivacyJurisdictionEnum
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.AppConfig
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.splash.SplashActivity
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.push.PushHelper
import com.teldaren.com.route.toWebView
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import pub.devrel.easypermissions.EasyPermissions

/**
 * Privacy settings screen. Each row's status text and colour are read when the list is built in
 * initView, and again each time the screen resumes.
 */
class PrivacyActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Resolved lazily, so findViewById runs on first use in initRV rather than when the activity
     * is constructed.
     */
    private val rvPrivacy: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_privacy) }

    /**
     * Row source for the screen. setDatas only appends, so every rebuild must clear it first.
     * Positions follow append order: the push switch is at 0, the help row at 2 and the withdraw
     * row at 14.
     */
    private val list: MutableList<PrivacyBean> = mutableListOf()
    /**
     * Constructed with list on first access; onResume refills list and then notifies this adapter.
     */
    private val adapter by lazy { AdapterPrivacy(list) }

    override fun getContentViewResId(): Int {
        return R.layout.activity_privacy
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar transparent, with a margin applied to the toolbar view passed in.
        ToolStatusBar.setStatusBarFullTransparentMargin(this, findViewById(R.id.toolbar_privacy), true)
        findViewById<CustomToolBar>(R.id.toolbar_privacy).setCenterTitle("隐私设置")

        // initRV attaches the adapter and registers the click handlers, then setDatas fills list
        // with the first set of rows.
        initRV()

        setDatas()
    }

    override fun onResume() {
        super.onResume()
        // Cleared first because setDatas appends; without this, each resume would add another
        // fifteen rows. Rebuilding here picks up permission changes made on the system detail page
        // that a row tap opens.
        list.clear()
        setDatas()
        // Full refresh, since any row's text, colour or switch state may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun setDatas() {
        // The switch state comes from UserConfig.openPush, which stopOrResumePush writes, so a
        // toggle survives the rebuild on resume.
        list.add(PrivacyBean(itemType = PrivacyBean.SWITCH, type = PrivacyType.PUSH.type, title = "消息推送", isOpenSwitch = UserConfig.openPush)) //SwitchButton 当前是否选中
        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        // getRightText and getRightColor each run the same check, so each status row queries the
        // permission state twice.
        list.add(PrivacyBean(itemType = PrivacyBean.COMMON, type = PrivacyType.PUSH_HELP.type, title = "消息提醒设置", rightContent = getRightText(PrivacyType.PUSH_HELP.type), bottomContent = "关闭状态将无法接收新订单、订单状态更变等重要通知；查看设置流程[img]", rightColor = getRightColor(PrivacyType.PUSH_HELP.type))) //点击跳转消息提醒设置说明页

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        // Shows the enabled label only when every permission passed to hasPermissions in
        // getRightText is granted; a single missing grant gives the set-up label in black.
        list.add(PrivacyBean(
                itemType = PrivacyBean.COMMON,
                type = PrivacyType.LOCATION.type,
                title = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showName,
                rightContent = getRightText(PrivacyType.LOCATION.type),
                bottomContent = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showTip,
                rightColor = getRightColor(PrivacyType.LOCATION.type)
        )) //点击跳转手机权限

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        list.add(PrivacyBean(
                itemType = PrivacyBean.COMMON,
                type = PrivacyType.CAMERA.type,
                title = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_2.showName,
                rightContent = getRightText(PrivacyType.CAMERA.type),
                bottomContent = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_2.showTip,
                rightColor = getRightColor(PrivacyType.CAMERA.type)
        )) //点击跳转手机权限

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        list.add(PrivacyBean(
                itemType = PrivacyBean.COMMON,
                type = PrivacyType.NETWORK.type,
                title = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_3.showName,
                rightContent = getRightText(PrivacyType.NETWORK.type),
                bottomContent = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_3.showTip,
                rightColor = getRightColor(PrivacyType.NETWORK.type)
        )) //点击跳转手机权限

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        // The title is built from the app_name string at runtime, as is the withdraw row's text
        // below.
        list.add(PrivacyBean(
                itemType = PrivacyBean.COMMON,
                type = PrivacyType.NOTICE.type,
                title = "允许" + StringUtils.getString(R.string.app_name) + "在后台进行通知",
                rightContent = getRightText(PrivacyType.NOTICE.type),
                bottomContent = "保证您能正常获取订单信息需要使用该权限的相关功能",
                rightColor = getRightColor(PrivacyType.NOTICE.type)
        )) //点击跳转app设置

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        list.add(PrivacyBean(
                itemType = PrivacyBean.COMMON, type = PrivacyType.SAVE.type,
                title = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showName,
                rightContent = getRightText(PrivacyType.SAVE.type),
                bottomContent = PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showTip,
                rightColor = getRightColor(PrivacyType.SAVE.type)
        )) //点击跳转手机权限,保存至相册权限

        list.add(PrivacyBean(itemType = PrivacyBean.LINE))
        // No rightContent or rightColor is passed, so this row keeps the defaults: an empty string
        // and black.
        list.add(PrivacyBean(itemType = PrivacyBean.COMMON,
                type = PrivacyType.REVERT.type,
                title = "撤回隐私协议",
                bottomContent = "若您撤回隐私协议，将直接退出App，继续体验" + getString(R.string.app_name) + "的全部功能需再次同意隐私协议"
        )) //退出APP 重新热启动到Splash

    }

    /**
     * 获取点击分组子项右侧文字
     */
    private fun getRightText(type: Int): String {
        // Returns the enabled label when this row's check passes and the set-up label otherwise.
        // Types with no branch here, such as PUSH or REVERT, get the set-up label. Example: CAMERA
        // with the camera permission granted yields the enabled label, and without it yields the
        // set-up label.
        if (type == PrivacyType.LOCATION.type) {
            if (EasyPermissions.hasPermissions(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )) {
                return "已开启"
            }
        } else if (type == PrivacyType.CAMERA.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                return "已开启"
            }
        } else if (type == PrivacyType.NETWORK.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NETWORK_STATE)) {
                return "已开启"
            }
        } else if (type == PrivacyType.NOTICE.type) {
            // NOTICE and PUSH_HELP use the same notification check, so both rows always show the
            // same status.
            if (PushHelper.isNotificationEnabled()) {
                return "已开启"
            }
        } else if (type == PrivacyType.SAVE.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return "已开启"
            }
        } else if (type == PrivacyType.PUSH_HELP.type) {
            if (PushHelper.isNotificationEnabled()) {
                return "已开启"
            }
        }
        // Also reached when a matched check fails.
        return "去设置"
    }

    /**
     * 获取点击分组子项右侧文字显示颜色
     */
    private fun getRightColor(type: Int): Int {
        // Mirrors getRightText branch for branch: grey when the check passes, black otherwise. It
        // returns a colour resource id. A change to a branch in one method needs the same change
        // in the other, or a row's text and colour will disagree.
        if (type == PrivacyType.LOCATION.type) {
            if (EasyPermissions.hasPermissions(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )) {
                return R.color.c_A8A8A8
            }
        } else if (type == PrivacyType.CAMERA.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                return R.color.c_A8A8A8
            }
        } else if (type == PrivacyType.NETWORK.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NETWORK_STATE)) {
                return R.color.c_A8A8A8
            }
        } else if (type == PrivacyType.NOTICE.type) {
            if (PushHelper.isNotificationEnabled()) {
                return R.color.c_A8A8A8
            }
        } else if (type == PrivacyType.SAVE.type) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return R.color.c_A8A8A8
            }
        } else if (type == PrivacyType.PUSH_HELP.type) {
            if (PushHelper.isNotificationEnabled()) {
                return R.color.c_A8A8A8
            }
        }
        return R.color.black
    }

    private fun initRV() {
        rvPrivacy.layoutManager = LinearLayoutManager(this)
        rvPrivacy.adapter = adapter
        // Registers the bottom text view for child clicks. Only the PUSH_HELP row acts on it, by
        // opening the help page; taps on the bottom text of other rows do nothing.
        adapter.addChildClickViewIds(R.id.tv_item_setting_bottom)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PrivacyBean
            if (bean.type == PrivacyType.PUSH_HELP.type) {
                // 通知帮助 H5
                toWebView(this, "通知帮助", HtmlConst.NOTIFICATION_HELP_H5, false)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            // 跳转 App 系统详情设置
            val itemType = list[position].type
            // The push row is handled by the switch callback, not by row taps.
            if (itemType == PrivacyType.PUSH.type) {
                return@setOnItemClickListener
            }

            if (itemType == PrivacyType.LOCATION.type || itemType == PrivacyType.CAMERA.type || itemType == PrivacyType.NETWORK.type
                    || itemType == PrivacyType.NOTICE.type || itemType == PrivacyType.SAVE.type || itemType == PrivacyType.PUSH_HELP.type) {
                // Opens this app's system detail page, where the user can change the permission;
                // the new state is read back when the screen resumes.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                // startActivity throws if no activity handles the intent; the error is printed and
                // the tap has no effect.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (itemType == PrivacyType.REVERT.type) {
                SimpleHintDialog.Builder()
                        .setContentTxt("若您撤回隐私协议，将直接退出App，继续体验" + StringUtils.getString(R.string.app_name) + "的全部功能需再次同意隐私协议")
                        .setLeftTxt("考虑一下")
                        .setRightTxt("确定撤回")
                        .setRightClickListener { view ->
                            AppConfig.setPrivacyAgreement(false)
                            // Runs only after confirmation, once the agreement flag has been
                            // cleared. It logs out, closes every activity tracked by the manager,
                            // then restarts at SplashActivity.
                            LoginHelper.logout()
                            MyActivityManager.getInstance().finishAllActivity()
                            val app = Utils.getApp()
                            // The application context is not an activity, so
                            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to launch
                            // SplashActivity from it.
                            app.startActivity(Intent(app, SplashActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                        }
                        .build(supportFragmentManager, "SimpleHintDialog")
            }
        }
        // 设置 SwitchButton 状态
        adapter.setSwitchClick { position, value ->
            if (list[position].type == PrivacyType.PUSH.type) {
                // Stored on the bean so that rebinds show the new state until the next rebuild on
                // resume.
                list[position].isOpenSwitch = value
                stopOrResumePush(value)
            }
        }
    }

    // 控制推送开关
    private fun stopOrResumePush(isOpen: Boolean) {
        // Toggles JPush, then persists the choice in UserConfig.openPush, which setDatas reads for
        // the switch row.
        if (isOpen) {
            // 开启 JPush 功能
            JPushInterface.resumePush(this)
        } else {
            // 关闭 JPush 功能
            JPushInterface.stopPush(this)
        }
        UserConfig.openPush = isOpen
    }

}
