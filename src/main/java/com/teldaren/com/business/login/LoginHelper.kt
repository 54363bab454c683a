/*
 * Wraps the login-related protobuf HTTP calls and keeps the resulting user state in UserConfig.
 * The calls cover login, token refresh, the phone bind check, bind/unbind/change, the SMS code and
 * the user info fetch. Each request gets a base block from ProtoBuffUtil.createBaseReq, is
 * serialized into a request body and is sent through ApiService. A BasePbObserver's onResponse
 * then either shows a service toast and returns, or runs its local side effects before the
 * caller's callback. Login and refresh store the full UserData through saveToLocalData, and
 * getUserInfo stores a narrower subset through updateLocalData. Registered OnLoginListeners are
 * notified after each successful login, and logout clears UserConfig and shuts down IM.
 */
package com.teldaren.com.business.login

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.galnovo.base.common.CloneBagConst
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.LocalDataConfig
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolNumber
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.utils.log.Logger
import com.teldaren.com.business.config.AppConfig
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.psw.LoginPhoneBindDialog
import com.teldaren.com.business.login.unbind.LoginNewUserEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.im.ImManager
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.CloneBagRetrofitManager
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import pbauth.Auth
import pbauth.Auth.BindCheckReq
import pbauth.Auth.BindCheckRsp
import pbauth.Auth.BindReq
import pbauth.Auth.BindRsp
import pbauth.Auth.LoginReq
import pbauth.Auth.LoginRsp
import pbauth.Auth.RefreshTokenReq
import pbauth.Auth.RefreshTokenRsp
import pbauth.Auth.SendCodeReq
import pbauth.Auth.SendCodeRsp
import pbauth.Auth.UserData

import pblobby.HttpLobby.GetUserInfoReq
import pblobby.HttpLobby.GetUserInfoRsp

object LoginHelper {
    const val TAG = "login-helper"

    const val TEC_ENTER_NONE = 0
    const val TEC_ENTER_REVIEWING = 1
    const val TEC_ENTER_REJECTED = 2
    const val TEC_ENTER_APPROVED = 3

    // 1绑定,2解绑,3修改绑定
    const val TYPE_PHONE_BIND = 1
    /**
     * bindPhone stores the bound phone only for TYPE_PHONE_BIND and TYPE_PHONE_CHANGE.
     * TYPE_PHONE_UNBIND, or any other type value, resets UserConfig.userPhone to 0, which makes
     * isBindPhone return false.
     */
    const val TYPE_PHONE_UNBIND = 2
    const val TYPE_PHONE_CHANGE = 3

    /**
     * Copy-on-write lets a listener add or remove itself from inside onLogin while requestLogin
     * iterates, because forEach walks a snapshot. Duplicates are kept, so a listener added twice
     * is notified twice.
     */
    val onLoginListeners = CopyOnWriteArrayList<OnLoginListener>()

    fun addLoginListener(listener: OnLoginListener) {
        onLoginListeners.add(listener)
    }

    fun removeLoginListener(listener: OnLoginListener) {
        // remove drops only the first matching entry, so a listener added twice needs two calls to
        // stop all notifications.
        if (onLoginListeners.contains(listener)) onLoginListeners.remove(listener)
    }

    /**
     * 请求登录，登陆成功后保存到本地数据中
     */
    fun requestLogin(
        activity: ActivityRx,
        token: String? = null,
        openid: String? = null,
        secret: String? = null,
        phone: Long? = null,
        code: String? = null,
        pwd: String? = null,
        msgId: String? = null,
        accountType: Int? = null,
        type: Int? = null,
        mpOpenid: String? = null,
        locationParams: Auth.LocationParams? = null,
        imei: String? = null,
        oaid: String? = null,
        callback: ((rsp: Auth.LoginRsp) -> Unit)? = null
    ) {
        // The zone is always 86. Each optional argument below is copied into the builder only when
        // non-null, so omitted fields keep the protobuf defaults.
        val builder = LoginReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setZone(86)
        token?.let { builder.accesstoken = it }
        openid?.let { builder.openid = it }
        secret?.let { builder.accesstokensecret = it }
        phone?.let { builder.phone = it }
        code?.let { builder.code = it }
        pwd?.let { builder.pwd = it }
        msgId?.let { builder.msgid = it }
        accountType?.let { builder.accounttype = it }
        type?.let { builder.type = it }
        mpOpenid?.let { builder.mpOpenid = it }
        locationParams?.let { builder.location = it }
        imei?.let { builder.imei = it }
        oaid?.let { builder.oaid = it }

        // A stored invite code is attached to every login request. A null or empty value leaves
        // inviteUid unset.
        val openInstallInviteCode = LocalDataConfig.getOpenInstallInviteCode()
        if (!TextUtils.isEmpty(openInstallInviteCode)) {
            builder.inviteUid = openInstallInviteCode
        }

        val req = builder.build()
        // The clone-bag flag picks which Retrofit manager builds the service. The login URL always
        // comes from CloneBagConst regardless of that choice.
        val service = if (CloneBagConst.getInstance().isCloneBag) CloneBagRetrofitManager.getInstance().createService(ApiService::class.java)
        else RetrofitManager.getInstance().createService(ApiService::class.java)
        service.postLogin(
            ProtoBuffUtil.createRequestBody(req.toByteArray()),
            CloneBagConst.getInstance().getLoginUrl("dndj")
        )
            .compose(ToolRx.processDefault(activity))
            .safeSubscribe(object : BasePbObserver<ResponseBody, LoginRsp>(LoginRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: LoginRsp?) {
                    // A null rsp makes rsp?.base?.errCode null, which is != 0, so the early return
                    // also covers a missing response. After this check rsp is non-null. With no
                    // response the toast receives the code -1.
                    if (!isSuccess || rsp?.base?.errCode != 0 || rsp.userData == null) {
                        CustomToast.showServiceToast("登录失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        return
                    }
                    // Saving comes first so that listeners, EventBus subscribers and the callback
                    // all see the new token and user in UserConfig. saveToLocalData also calls
                    // AppConfig.initSDKNeedLogin before any of them runs.
                    saveToLocalData(rsp.userData)
                    Logger.write("openInstall","是否第一次：" + rsp.userData.first);
                    onLoginListeners.forEach { it.onLogin(rsp) }
                    // Posted after the listeners and before the callback, carrying the first-login
                    // flag and the coupon money from UserData.
                    EventBus.getDefault().post(LoginNewUserEvent(rsp.userData.first, rsp.userData.couponMoney));
                    callback?.invoke(rsp)
                }
            })
    }

    /**
     * 刷新token，登陆成功后保存到本地数据中
     */
    fun refreshToken(
        token: String? = null,
        isNeedToLogin: Boolean = true,

        ) {
        // The user type is fixed at 1 and the token is sent only when given. There is no activity
        // here, so threading is set with subscribeOn/observeOn rather than ToolRx.processDefault.
        RefreshTokenReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
            .setUserType(1).apply { token?.let { setToken(it) } }.build()
            .let {
                RetrofitManager.getInstance().createService(ApiService::class.java).refreshToken(ProtoBuffUtil.createRequestBody(it.toByteArray()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(object : BasePbObserver<ResponseBody, RefreshTokenRsp>(RefreshTokenRsp::class.java.name) {
                        override fun onResponse(isSuccess: Boolean, rsp: RefreshTokenRsp?) {
                            if (!isSuccess || rsp?.base?.errCode != 0 || rsp.userData == null) {
                                // On any failure the login screen is opened first when
                                // isNeedToLogin is true, and then the toast is shown. Stored data
                                // is not cleared here.
                                if (isNeedToLogin) needToLogin()
                                CustomToast.showServiceToast("刷新Token失败  ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                                return
                            }
                            // A successful refresh overwrites the stored user data. It does not
                            // notify onLoginListeners or post LoginNewUserEvent, unlike
                            // requestLogin.
                            saveToLocalData(rsp.userData)
                        }
                    })
            }
    }

    fun needToLogin() {
        // Returns early when a LoginActivity is already tracked by MyActivityManager, so repeated
        // refresh failures do not stack login screens.
        if (MyActivityManager.getInstance().getHasActivity(LoginActivity::class.java)) return
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    /**
     * 绑定手机号检测重复
     */
    fun bindCheck(
            activity: ActivityRx,
            phone: Long,
            callback: ((rsp: BindCheckRsp) -> Unit)? = null
    ) {
        BindCheckReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setPhone(phone).build().let {
            RetrofitManager.getInstance().createService(ApiService::class.java).bindCheck(ProtoBuffUtil.createRequestBody(it.toByteArray()))
                    .compose(ToolRx.processDefault(activity))
                    .safeSubscribe(object : BasePbObserver<ResponseBody, BindCheckRsp>(BindCheckRsp::class.java.name) {
                        override fun onResponse(isSuccess: Boolean, rsp: BindCheckRsp?) {
                            // Only the transport result and errCode are checked, and the callback
                            // receives the whole BindCheckRsp to inspect.
                            if (!isSuccess || rsp?.base?.errCode != 0) {
                                CustomToast.showServiceToast("绑定手机号检测异常 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode
                                        ?: -1)
                                return
                            }
                            callback?.invoke(rsp)
                        }
                    })
        }
    }

    /**
     * 绑定手机号/解绑/更新绑定
     */
    fun bindPhone(
            activity: ActivityRx,
            phone: Long,
            code: String,
            msgId: String,
            type: Int,
            userType: Int = 1,
            callback: (() -> Unit)? = null
    ) {
        // Zone 86 is fixed and userType defaults to 1. The msgId is the value that sendCode hands
        // to its callback.
        BindReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setPhone(phone).setZone(86).setCode(code)
                .setMsgid(msgId).setType(type).setUserType(userType).build().let {
                    RetrofitManager.getInstance().createService(ApiService::class.java).bindPhone(ProtoBuffUtil.createRequestBody(it.toByteArray()))
                            .compose(ToolRx.processDefault(activity))
                            .safeSubscribe(object : BasePbObserver<ResponseBody, BindRsp>(BindRsp::class.java.name) {
                                override fun onResponse(isSuccess: Boolean, rsp: BindRsp?) {
                                    if (!isSuccess || rsp?.base?.errCode != 0) {
                                        CustomToast.showServiceToast("绑定手机号失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode
                                                ?: -1)
                                        return
                                    }
                                    // For example, type 2 (unbind) sets userPhone to 0, while type
                                    // 1 or 3 sets it to the phone that was just sent. The callback
                                    // runs only after this update.
                                    if (TYPE_PHONE_BIND == type || TYPE_PHONE_CHANGE == type) UserConfig.userPhone = phone else UserConfig.userPhone = 0
                                    callback?.invoke()
                                }
                            })
                }
    }


    /**
     * 获取短信验证码
     */
    fun sendCode(
            phone: Long,
            type: Int? = null,
            callback: ((msgId: String) -> Unit)? = null
    ) {
        SendCodeReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setPhone(phone).setZone(86).apply {
            type?.let { setType(it) }
        }.build().let {
            RetrofitManager.getInstance().createService(ApiService::class.java).sendCode(ProtoBuffUtil.createRequestBody(it.toByteArray()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(object : BasePbObserver<ResponseBody, SendCodeRsp?>(SendCodeRsp::class.java.name) {
                        override fun onResponse(isSuccess: Boolean, rsp: SendCodeRsp?) {
                            // An empty msgid is treated as a failure even when errCode is 0, so
                            // the callback always receives a non-empty id to pass on as msgId.
                            if (!isSuccess || rsp?.base?.errCode != 0 || TextUtils.isEmpty(rsp.msgid)) {
                                CustomToast.showServiceToast("获取验证码失败:  ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode
                                        ?: -1)
                                return
                            }
                            callback?.invoke(rsp.msgid)
                        }
                    })
        }
    }


    /**
     * 刷新个人信息
     */
    fun getUserInfo(
        uid: Long,
        callBack: ((rsp: GetUserInfoRsp) -> Unit)? = null
    ) {
        val req =
                GetUserInfoReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setUid(uid)
                        .build()
        RetrofitManager.getInstance().createService(ApiService::class.java)
                .getUserInfo(ProtoBuffUtil.createRequestBody(req.toByteArray())).subscribeOn(
                Schedulers.io()
        )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .safeSubscribe(object :
                        BasePbObserver<ResponseBody, GetUserInfoRsp?>(GetUserInfoRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: GetUserInfoRsp?) {
                        if (!isSuccess || rsp?.base?.errCode != 0) {
                            CustomToast.showServiceToast(
                                    "获取个人信息失败:  ${rsp?.base?.errMsg ?: ""}",
                                    rsp?.base?.errCode
                                            ?: -1
                            )
                            return
                        }

                        // The errCode check above guarantees rsp is non-null here. The callback
                        // runs before updateLocalData, so code inside it still reads the
                        // UserConfig values from before this refresh.
                        callBack?.invoke(rsp!!)
                        updateLocalData(rsp!!)
                    }
                })
    }

    /**
     * 显示绑定弹框
     * @param callback （当前绑定页面，是否是（跳过）操作）
     */
    fun showBindDialog(activity: FragmentActivity, url: String, nick: String, callback: (dialog: LoginPhoneBindDialog, isSkip: Boolean) -> Unit) {
        // The callback receives the dialog itself and whether the user skipped binding. The dialog
        // is shown under a fixed fragment tag.
        LoginPhoneBindDialog().setData(url, nick, callback).show(activity.supportFragmentManager, "LoginPhoneBindDialog")
    }

    /**
     * 显示[直播间]限制违规提醒
     */
    fun showViolationReminder(activity: FragmentActivity, onClickListener: View.OnClickListener) {
        // Shown under a fixed fragment tag, and the listener is attached to the dialog's confirm
        // action.
        ViolationReminderDialog().setOnConfirmClickListener(onClickListener).show(activity.supportFragmentManager, "ViolationReminderDialog")
    }


    /**
     * 登陆信息保存到本地
     */
    fun saveToLocalData(userData: UserData) {
        // The access token stored here is what isLogin checks. The phone goes through
        // ToolNumber.toLong, and isBindPhone treats a stored 0 as not bound.
        UserConfig.userToken = userData.accesstoken
        UserConfig.userId = userData.uid
        UserConfig.userNick = userData.nick
        UserConfig.userLv = userData.vip
        UserConfig.userPhone = ToolNumber.toLong(userData.phone)
        UserConfig.userGender = userData.sex
        UserConfig.userHead = userData.head
        UserConfig.enterStatus = userData.setinStatus;
        // Runs only after every user field is stored, so initialization can read the new login
        // state.
        AppConfig.initSDKNeedLogin()
    }


    /**
     * 登陆信息保存到本地
     */
    fun updateLocalData(userData: GetUserInfoRsp) {
        // Refreshes only profile fields and leaves the token, uid and enterStatus untouched.
        // Gender comes from the gender field here, whereas saveToLocalData reads sex.
        UserConfig.userNick = userData.nick
        UserConfig.userLv = userData.vip
        UserConfig.userPhone = ToolNumber.toLong(userData.phone)
        UserConfig.userGender = userData.gender
        UserConfig.userHead = userData.head
    }


    /**
     * 是否登录
     */
    fun isLogin() = !TextUtils.isEmpty(UserConfig.userToken)

    /**
     * 是否绑定手机号
     */
    fun isBindPhone() = UserConfig.userPhone != 0L

    /**
     * 退出登录
     */
    fun logout() {
        // Local data is cleared before IM shutdown. Registered login listeners stay in
        // onLoginListeners and will fire again on the next successful login.
        clearLocalData()
        ImManager.getInstance().shutdown()
    }


    /**
     * 清除用户相关数据
     */
    fun clearLocalData() {
        UserConfig.clearData()
    }
}
