/*
 * Sends the account write-off request for both write-off screens and handles the reply. It builds
 * a protobuf WrittenOffAccountReq and picks the Retrofit service from CloneBagRetrofitManager or
 * RetrofitManager depending on CloneBagConst. It posts the serialized bytes, with the call passed
 * through ToolRx.processDefault for the given activity. If the server's errCode is 0, it logs the
 * user out and restarts the app at SplashActivity in a fresh task; any other outcome shows a
 * failure toast.
 */
package com.teldaren.com.business.mine.setting.write_off

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galnovo.base.common.CloneBagConst
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.ApplicationBase
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.splash.SplashActivity
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.CloneBagRetrofitManager
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import okhttp3.ResponseBody
import pbauth.Auth
import pbbase.Base

object WriteOffHelper {
    /**
     * msgId and code come from the SMS step in WriteOffWithPhoneActivity and are only put into the
     * request when userPhone is non-zero, so the no-phone caller can rely on the defaults.
     */
    fun writeOff(activity: FragmentActivity, msgId: String = "", code: String? = "") {
        val build = if (UserConfig.userPhone == 0L) {
            Auth.WrittenOffAccountReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setUserType(1)
                .build()
        } else {
            Auth.WrittenOffAccountReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setUserType(1)
                .setPhone(UserConfig.userPhone)
                .setCode(code)
                .setMsgid(msgId)
                .build()
        }

        (if (CloneBagConst.getInstance().isCloneBag) CloneBagRetrofitManager.getInstance()
            .createService(ApiService::class.java) else RetrofitManager.getInstance()
            .createService(ApiService::class.java))
            .writeOff(ProtoBuffUtil.createRequestBody(build.toByteArray()))
            .compose(ToolRx.processDefault(activity as ActivityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody, Auth.WrittenOffAccountRsp>(Auth.WrittenOffAccountRsp::class.java.name) {
                override fun onResponse(
                    isResponse2pbOk: Boolean,
                    result: Auth.WrittenOffAccountRsp?
                ) {
                    // A false parse flag or a null result means the body could not be turned into
                    // a WrittenOffAccountRsp, so only the generic failure toast is shown.
                    if (isResponse2pbOk && result != null) {
                        // Only errCode 0 counts as success; the toast says the request was
                        // submitted and the write-off finishes after 7 days.
                        if (result.base.errCode == 0) {
                            CustomToast.showAppToast("注销申请已提交，将在7日后完成注销")
                            LoginHelper.logout()
                            val intent = Intent(ApplicationBase.getContext(), SplashActivity::class.java)
                            // NEW_TASK is needed because the start comes from the application
                            // context rather than an activity. CLEAR_TASK removes the existing
                            // back stack, so Back cannot return to the logged-in screens.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            ApplicationBase.getContext().startActivity(intent)
                        } else {
                            val base: Base.OyeBaseRsp? = result.base
                            // When base is null the message is left empty and -1 is passed as the
                            // error code.
                            CustomToast.showServiceToast("注销账号失败 ${base?.errMsg ?: ""}", base?.errCode ?: -1)
                        }
                    } else {
                        CustomToast.showAppToast("账号注销失败")
                    }
                }
            })
    }
}
