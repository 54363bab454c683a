/*
 * Runs runtime permission checks and requests for whichever activity MyActivityManager reports as
 * current. The lifecycle hooks give each FragmentActivity a unique key in its intent and register
 * a PermissionResult launcher under that key in resultMap. Request methods later find the launcher
 * through the same key. Each request method builds a PermissionBean list and a key, and
 * requestLaunch asks the system only for permissions not yet granted, gated per key by a flag in
 * LocalDataConfig. A denial leads to a hint dialog that offers the app settings page, and shown
 * dialogs are tracked per key in map so that a later grant can dismiss them.
 */
package com.galnovo.base.tools.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.galnovo.base.R
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.LocalDataConfig
import com.galnovo.base.tools.MyActivityManager
import java.util.concurrent.ConcurrentHashMap

object PermissionHelper {
    /**
     * Name of the intent extra that holds the per-activity registration key.
     */
    const val DEMON_ACTIVITY_KEY = "Permission_Activity_Key"
    const val COMMON_KEY = "common_key"
    const val COMMON_KEY_RESULT = "common_key_result"
    /**
     * Launchers indexed by activity key; an entry is added in onActivityCreated and removed in
     * onActivityDestroyed.
     */
    val resultMap = mutableMapOf<String, PermissionResult<ArrayList<PermissionBean>, ArrayList<PermissionBean>>>()
    /**
     * Open hint dialogs per permission key, paired with the time each was shown; an entry is
     * removed when its dialog is dismissed or when a later request for that key is fully granted.
     */
    val map: ConcurrentHashMap<String, Pair<Long, SimpleHintDialog>> = ConcurrentHashMap()

    /**
     * 初始化Fragment请求返回
     */
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only FragmentActivity instances get a key and a launcher, so getActivityResult returns
        // null for any other activity.
        if (activity is FragmentActivity) {
            // The simple class name followed by the current milliseconds, such as MainActivity
            // plus the clock value, so two instances of one activity get different keys unless
            // they are created in the same millisecond.
            val key = "${activity.javaClass.simpleName}${System.currentTimeMillis()}"
            activity.intent.putExtra(DEMON_ACTIVITY_KEY, key)
            ActivityResultContracts.StartActivityForResult()
            // This must run during creation because AndroidX requires registerForActivityResult to
            // be called before the activity reaches STARTED, and PermissionResult registers in its
            // constructor.
            resultMap[key] =
                PermissionResult(activity, CustomPermissionActivityResultContract())
        }
    }

    fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            // The key read here is the one stored at creation, so only this instance's launcher is
            // dropped.
            val key = activity.intent.getStringExtra(DEMON_ACTIVITY_KEY)
            if (!key.isNullOrEmpty()) {
                resultMap.remove(key)
            }
        }
    }


    /**
     * 通知权限
     */
    fun requestNotification(func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.run {
            // Notifications are only read here, never requested: the current state goes to func,
            // and if notifications are disabled the settings hint is shown, always with a dialog.
            val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            func?.invoke(isEnabled)
            if (!isEnabled) {
                showHintDialog(
                    this, "为了保证您正常，安全的使用示例应用，需要开启此设备的通知权限，请允许",
                    "Notification-Permission",
                    true
                )
            }
        }
    }


    /**
     * 请求定位权限
     */
    fun requestLocation(needDialog: Boolean = true, func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            val locationPermissions = arrayListOf<PermissionBean>().apply {
                add(
                    PermissionBean(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showTip
                    )
                )
                add(
                    PermissionBean(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showTip
                    )
                )
            }
            val hint = "为了保证您正常，安全的使用${StringUtils.getString(R.string.app_name)}，需要获取此设备的定位权限，请允许"
            // The key joins both permission names with a hyphen; it keys both the prompt flag in
            // LocalDataConfig and the hint dialog entry in map.
            requestLaunch(
                it, "${Manifest.permission.ACCESS_COARSE_LOCATION}-${Manifest.permission.ACCESS_FINE_LOCATION}",
                hint, locationPermissions, needDialog, func
            )
        }
    }

    /**
     * 是否有定位权限
     */
    fun hasLocationPermissions(func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            val list = arrayListOf<PermissionBean>()
            list.add(
                PermissionBean(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showTip
                )
            )
            list.add(
                PermissionBean(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_1.showTip
                )
            )
            // Checks only and never prompts: func gets true only when both location permissions
            // are granted.
            hasPermissions(it, list, func)
        }
    }


    /**
     * 请求拍照权限和相册权限
     */
    fun requestCameraAndPhoto(needDialog: Boolean = true, func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            val permissions = arrayListOf<PermissionBean>()
            permissions.add(
                PermissionBean(
                    Manifest.permission.CAMERA,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_2.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_2.showTip
                )
            )
            permissions.add(
                PermissionBean(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showTip
                )
            )
            permissions.add(
                PermissionBean(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showTip
                )
            )

            val hint = "为了保证您正常，安全的使用${StringUtils.getString(R.string.app_name)}，需要获取此设备的相机权限，相册访问权限，请允许"
            // The key is the three permission names joined by hyphens, for example
            // android.permission.CAMERA-android.permission.READ_EXTERNAL_STORAGE-android.permission.WRITE_EXTERNAL_STORAGE.
            requestLaunch(
                it,
                "${Manifest.permission.CAMERA}-${Manifest.permission.READ_EXTERNAL_STORAGE}-${Manifest.permission.WRITE_EXTERNAL_STORAGE}",
                hint,
                permissions,
                needDialog,
                func
            )
        }
    }

    /**
     * 请求电话信息权限
     */
    fun requestPhone(needDialog: Boolean = true, func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            // From API 30 (Android 11) the phone-number permission is chosen, and READ_PHONE_STATE
            // before that; the chosen name alone serves as the key.
            val permissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.READ_PHONE_NUMBERS
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
            val permissions = arrayListOf<PermissionBean>().apply {
                add(
                    PermissionBean(
                        permissionName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_3.showName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_3.showTip
                    )
                )
            }
            val hint = "为了保证您正常，安全的使用${StringUtils.getString(R.string.app_name)}，需要获取此设备的手机状态和电话权限，请允许"
            requestLaunch(it, permissionName, hint, permissions, needDialog, func)
        }
    }


    /**
     * 请求电话权限
     */
    fun requestCallPhone(needDialog: Boolean = true, func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            val permission = arrayListOf<PermissionBean>()
            permission.add(
                PermissionBean(
                    Manifest.permission.CALL_PHONE,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_7.showName,
                    PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_7.showTip
                )
            )
            val hint = "用于通过${StringUtils.getString(R.string.app_name)}拨打电话"
            requestLaunch(it, Manifest.permission.CALL_PHONE, hint, permission, needDialog, func)
        }
    }


    /**
     * 请求读取和写入权限
     */
    fun requestWriteAndRead(needDialog: Boolean = true, func: ((agree: Boolean) -> Unit)? = null) {
        MyActivityManager.getInstance().currentActivity()?.let {
            val locationPermissions = arrayListOf<PermissionBean>().apply {
                add(
                    PermissionBean(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showTip
                    )
                )
                add(
                    PermissionBean(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showName,
                        PrivacyJurisdictionEnum.PRIVACY_JURISDICTION_5.showTip
                    )
                )
            }
            val hint = "为了保证您正常，安全的使用${StringUtils.getString(R.string.app_name)}，需要获取此设备的文件存储和访问权限，请允许"
            requestLaunch(
                it,
                "${Manifest.permission.READ_EXTERNAL_STORAGE}-${Manifest.permission.WRITE_EXTERNAL_STORAGE}",
                hint,
                locationPermissions,
                needDialog, func
            )
        }
    }


    /**
     * 检测权限
     */
    private fun requestLaunch(
        act: FragmentActivity,
        key: String,
        hint: String,
        needPermissions: ArrayList<PermissionBean>,
        needDialog: Boolean,
        func: ((agree: Boolean) -> Unit)? = null
    ) {
        // Only permissions not yet granted are collected; if every one is granted, func gets true
        // with no prompt and no dialog.
        val requestList = arrayListOf<PermissionBean>()
        needPermissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    act,
                    permission.permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestList.add(permission)
            }
        }
        /**
         * 代表没有相关权限
         */
        if (requestList.size > 0) {
            // A false flag means the system prompt for this key has already been used, so the
            // request is reported as denied and the user is sent to the settings hint instead.
            if (!LocalDataConfig.getPermissionShow(key)) {
                func?.invoke(false)
                showHintDialog(act, hint, key, needDialog)
                return
            }
            // The flag is cleared before launching, so later calls with the same key take the
            // branch above for as long as LocalDataConfig keeps it false.
            LocalDataConfig.setPermissionShow(key, false)
            // Passing true makes PermissionResult forward every result, null included, and a null
            // or empty denied list counts as agreement; if the activity has no registered
            // launcher, nothing is launched and func is not called.
            getActivityResult(act)?.launch(requestList, true) { deniedList ->
                func?.invoke(deniedList.isNullOrEmpty())
                if (!deniedList.isNullOrEmpty()) {
                    showHintDialog(act, hint, key, needDialog)
                } else {
                    // On a full grant, any hint dialog still open for this key is dismissed and
                    // its entry removed; ConcurrentHashMap allows this removal while it is being
                    // iterated.
                    map.forEach {
                        if (it.key == key) {
                            val dialog = map[key]
                            dialog?.second?.dismissAllowingStateLoss()
                            map.remove(key)
                        }
                    }

                }
            }
        } else {
            func?.invoke(true)
        }
    }

    /**
     * A synchronous check with no prompt; an empty list yields true.
     */
    fun hasPermissions(
        activity: FragmentActivity,
        list: ArrayList<PermissionBean>,
        func: ((agree: Boolean) -> Unit)? = null
    ) {
        val requestList = arrayListOf<PermissionBean>()
        list.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission.permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestList.add(permission)
            }
        }
        /**
         * 代表没有相关权限
         */
        func?.invoke(requestList.size <= 0)
    }

    /**
     *  处理失败之后显示后续操作提醒
     */
    private fun showHintDialog(act: FragmentActivity, hint: String, key: String, needDialog: Boolean) {
        // Callers that pass false get only the callback result, with no dialog.
        if (!needDialog) {
            return
        }

        // An entry means a dialog for this key was shown and has not yet been dismissed; the
        // dismiss listener below removes it.
        if (map.containsKey(key)) {
            // 说明已经弹过权限说明了
            val time = map[key]?.first!! - System.currentTimeMillis()
            if (time < 1000) {
                return
            }
        }
        // The left button only closes the dialog, while the right button opens this app's settings
        // page so the user can grant the permission there.
        val dialog = SimpleHintDialog.Builder()
            .setContentTxt(hint)
            .setLeftTxt("取消")
            .setLeftColor(android.R.color.black)
            .setRightTxt("设置")
            .setRightColor(android.R.color.black)
            .setDialogDismissListener {
                map.remove(key)
            }.setRightClickListener {
                toAppSettingInfo(act)
            }.buildDialog(act.supportFragmentManager, "SimpleHintDialog-permission")
        // The time and dialog are recorded so that requestLaunch can dismiss this dialog after a
        // later grant.
        map[key] = Pair(System.currentTimeMillis(), dialog)
    }

    /**
     * 跳转到app的设置界面
     */
    fun toAppSettingInfo(activity: Activity?) {
        val intent = Intent()
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI tells the settings screen which app's details to show; if activity is
        // null, nothing is started.
        intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
        activity?.startActivity(intent)
    }


    /**
     * Returns null when the activity has no key extra, which happens when onActivityCreated did
     * not register it, or when its entry has already been removed.
     */
    fun getActivityResult(activity: FragmentActivity): PermissionResult<ArrayList<PermissionBean>, ArrayList<PermissionBean>>? {
        val key = activity.intent.getStringExtra(DEMON_ACTIVITY_KEY)
        return if (!key.isNullOrEmpty()) {
            resultMap[key]
        } else {
            null
        }
    }

}
