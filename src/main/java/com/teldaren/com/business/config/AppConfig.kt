/*
 * Process-wide startup helpers. initSDKDefault sets up logging, crash reporting, OSS, MMKV, maps,
 * anti-fraud, the AuthJiguang and MPVerifyService setups, and pinyin. initInMain and
 * initSDKNeedLogin start push, IM, the network callback and MainHelper.appLaunch, but only for a
 * logged-in user with a positive userId. Every init method returns early unless isMainProcess
 * finds the current process named after the package, so secondary processes skip all of it. The
 * privacy flag lives in UserConfig, and network changes are published as PhoneEventManager events.
 */
package com.teldaren.com.business.config

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

import com.alipay.mobile.android.verify.sdk.MPVerifyService
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict
import com.galnovo.base.tools.manager.PhoneEventManager
import com.galnovo.base.tools.other.MainHandler
import com.galnovo.base.tools.utils.ValueAnimatorHelper
import com.galnovo.base.tools.utils.log.LoggerHelper
import com.teldaren.com.ApplicationBase
import com.teldaren.com.business.common.DownLoadResourceHelper
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.main.basics.MainHelper
import com.teldaren.com.china.AuthJiguang
import com.teldaren.com.network.im.ImManager
import com.teldaren.com.push.PushHelper
import com.teldaren.com.thirdmanager.SmAntiFraudManager
import com.teldaren.com.tools.OSSHelper
import com.teldaren.com.tools.openinstall.OpenInstallHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

object AppConfig {

    /**
     *
     * 隐私协议相关
     */
    fun getPrivacyAgreement(): Boolean {
        return UserConfig.privacyAgreement
    }

    /**
     * Only stores the flag; nothing here re-runs initialization when it changes.
     */
    fun setPrivacyAgreement(isAgree: Boolean) {
        UserConfig.privacyAgreement = isAgree
    }
    /**
     * 启动下载资源
     */
    fun downloadResources() {
        DownLoadResourceHelper.downloadHeadResource()
    }

    /**
     * Needs both a login and a positive userId. IM, the network callback and the submission of the
     * install link's codes start only when both hold.
     */
    fun initSDKNeedLogin() {
        if (!isMainProcess()) return

        if (LoginHelper.isLogin() && UserConfig.userId > 0) {
            ImManager.getInstance().init()
            requestNetwork()
            OpenInstallHelper.submitOpenInstallData()
        }
    }

    fun initInMain() {
        if (!isMainProcess()) return

        if (LoginHelper.isLogin()) {
            val context = Utils.getApp()
            if (UserConfig.userId > 0) {
                PushHelper.init(context)
                PushHelper.setAuth(context)
                // Both delays are measured from this call: appLaunch fires after about 500 ms and
                // submitJPush after about 2000 ms, once PushHelper.init and setAuth have already
                // run synchronously.
                MainHandler.getInstance().postDelayed({ PushHelper.submitJPush() }, 2000)
                MainHandler.getInstance().postDelayed({ MainHelper.appLaunch() }, 500)
            }
        }
    }

    fun initSDKDefault() {
        if (!isMainProcess()) return
        val context = Utils.getApp()

        LoggerHelper.getInstance().init(context)

        // Crash-report metadata comes from the UserConfig channel, device id, model, version name
        // and package name; reports are delayed 5000 ms after start.
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = UserConfig.channelId
        strategy.deviceID = DeviceUtils.getUniqueDeviceId()
        strategy.deviceModel = DeviceUtils.getModel()
        strategy.appVersion = AppUtils.getAppVersionName()
        strategy.appPackageName = AppUtils.getAppPackageName()
        strategy.appReportDelay = 5000
        CrashReport.setIsDevelopmentDevice(context, false)
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)

        OSSHelper.initOSS(context)
        // MMKV must be initialized before any MMKV instance is opened; its storage lives in an
        // mmkv folder under the app's files directory.
        MMKV.initialize(context, context.filesDir.absolutePath + "/mmkv")
        ValueAnimatorHelper.hookValueAnimator()

        // The privacy-shown and privacy-agreed flags for both the map and the search services are
        // set to true unconditionally here.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)

        SmAntiFraudManager.getInstance().init(context)
        // activeApp runs about 1 s after init, posted on the main handler.
        MainHandler.getInstance().postDelayed({ SmAntiFraudManager.getInstance().activeApp(context) }, 1000)

        AuthJiguang.getInstance().init(context)
        MPVerifyService.markUserAgreedPrivacyPolicy(context)

        // Pinyin conversion is configured with the city-name dictionary.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)))
    }

    /**
     * Looks up this pid among the running processes and compares its name with the package name,
     * which is the name of the default process; if the pid is not listed, the result is false.
     */
    fun isMainProcess(): Boolean {
        val pid = Process.myPid()
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (procInfo in am.runningAppProcesses) {
            if (procInfo.pid == pid) {
                return Utils.getApp().applicationInfo.packageName == procInfo.processName
            }
        }
        return false
    }

    private fun requestNetwork() {
        // On API 23 exactly, without write-settings permission, no callback is registered.
        // Instead, a NETWORK_AVAILABLE event without a Network is published, and the
        // write-settings screen for this package is opened in a new task. Failures are only
        // printed.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !Settings.System.canWrite(ApplicationBase.getInstance())) {
            try {
                val rxBus = PhoneEventManager.getInstance()
                rxBus.onNext(PhoneEventManager.PhoneEvent<Any>(PhoneEventManager.PhoneEvent.EventType.NETWORK_AVAILABLE))
                val settingsIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                settingsIntent.data = Uri.parse("package:" + ApplicationBase.getInstance().packageName)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ApplicationBase.getInstance().startActivity(settingsIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val cm = ApplicationBase.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Registers for a network with Wi-Fi or cellular transport; each onAvailable and
            // onLost call is forwarded as a PhoneEvent carrying that Network.
            cm.requestNetwork(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        val rxBus = PhoneEventManager.getInstance()
                        rxBus.onNext(PhoneEventManager.PhoneEvent(PhoneEventManager.PhoneEvent.EventType.NETWORK_AVAILABLE, network))
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        val rxBus = PhoneEventManager.getInstance()
                        rxBus.onNext(PhoneEventManager.PhoneEvent(PhoneEventManager.PhoneEvent.EventType.NETWORK_LOST, network))
                    }
                }
            )
        }
    }
}
