/*
 * Wraps the JPush SDK: it starts the SDK, manages notifications and the badge, and reports the
 * device's registration ID to the server once per process. init must run before submitJPush,
 * because it sets the isInit flag that submitJPush checks. Clearing notifications, setting the
 * badge and submitting all do nothing until the privacy agreement is accepted. submitJPush sends a
 * protobuf request on the IO scheduler. Its response decides, through isAlreadySubmitJPush,
 * whether later calls send again.
 */
package com.teldaren.com.push

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.Utils
import com.teldaren.com.business.config.AppConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager

import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import pblobby.HttpLobby

object PushHelper {

    /**
     * Held only in this object's memory and set only by init, so it resets when the process
     * restarts.
     */
    var isInit = false;

    fun init(context: Context) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context.applicationContext)
        isInit = true;
    }

    /**
     * 唤醒sdk服务
     * auth:true唤醒
     * auth:false不唤醒*/
    fun setAuth(context: Context) {
        // Always passes true, so this only ever grants authorization and never revokes it.
        JCollectionAuth.setAuth(context, true)
    }

    /**
     * 直接跳转应用通知设置的页面
     * */
    fun goToAppNotificationSettings() {
        JPushInterface.goToAppNotificationSettings(Utils.getApp())
    }

    /**
     * 返回极光通知是否开启
     * */
    fun isNotificationEnabled(): Boolean {
        // The SDK result counts as enabled only when it equals 1; every other value reads as
        // disabled.
        return JPushInterface.isNotificationEnabled(Utils.getApp()) == 1
    }

    /**
     * 清除所有极光推送通知
     * */
    fun clearAllNotifications() {
        if (!AppConfig.getPrivacyAgreement()) return
        JPushInterface.clearAllNotifications(Utils.getApp())
    }

    /**
     * 设置角标数字
     * */
    fun setBadgeNumber(num: Int) {
        if (!AppConfig.getPrivacyAgreement()) return
        JPushInterface.setBadgeNumber(Utils.getApp(), num)
    }

    /**
     * A failed or rejected submit leaves this false, so the next submitJPush call tries again.
     */
    var isAlreadySubmitJPush = false

    /**
     * 上报jPush registrationId，成功后不再重复上报
     * */
    fun submitJPush() {
        if (!AppConfig.getPrivacyAgreement()) return
        if (!isInit) return
        if (!LoginHelper.isLogin()) return

        val registrationId = JPushInterface.getRegistrationID(Utils.getApp())
        // An empty registration ID sends nothing, and nothing is recorded, so a later call can
        // still submit.
        if (!TextUtils.isEmpty(registrationId) && !isAlreadySubmitJPush) {
            val req = HttpLobby.SubmitJPushReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setRegistrationId(registrationId)
                .build()
            RetrofitServiceManager.getInstance()
                .apiService
                .submitJPush(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .safeSubscribe(object :
                    BasePbObserver<ResponseBody, HttpLobby.SubmitJPushRsp>(HttpLobby.SubmitJPushRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SubmitJPushRsp?) {
                        Log.d("JPushInterface", "submitJPush success = $isSuccess")
                        // Overwritten on each response: a successful call whose errCode is 3 still
                        // stores false.
                        isAlreadySubmitJPush = isSuccess && rsp != null && rsp.base.errCode == 0
                    }

                })
        }
    }
}
