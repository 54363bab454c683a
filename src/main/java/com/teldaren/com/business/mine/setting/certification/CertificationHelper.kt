/*
 * Fetches the current user's certification info with a protobuf request and reports it through a
 * callback. The request is tied to the foreground activity through ToolRx.processDefault. If there
 * is no current activity, the call returns without ever invoking result. The callback receives
 * true only when the transport succeeded, a response was parsed and its base errCode is 0. Every
 * other path receives false and shows a toast.
 */
package com.teldaren.com.business.mine.setting.certification

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import okhttp3.ResponseBody
import pblobby.HttpLobby

object CertificationHelper {
    fun getCertificationInfo(result: (Boolean, HttpLobby.GetUserCertifyRsp?) -> Unit) {
        val currentActivity = MyActivityManager.getInstance().currentActivity() ?: return
        val req =
            HttpLobby.GetUserCertifyReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
                .build()
        RetrofitServiceManager.getInstance().apiService
            .getCertificationInfo(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(currentActivity as ActivityRx))
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.GetUserCertifyRsp>(HttpLobby.GetUserCertifyRsp::class.java.name) {
                override fun onResponse(
                    isSuccess: Boolean,
                    rsp: HttpLobby.GetUserCertifyRsp?
                ) {
                    // On a transport failure or a missing response, result still receives rsp,
                    // which may be null here.
                    if (!isSuccess || null == rsp) {
                        result(false, rsp)
                        CustomToast.showAppToast("获取实名认证信息失败")
                        return
                    }
                    // The request can succeed at the transport level and still carry a server
                    // error in base; only errCode 0 counts as success.
                    if (rsp.base.errCode == 0) {
                        result(true, rsp)
                    } else {
                        result(false, rsp)
                        CustomToast.showServiceToast(
                            "获取实名认证信息失败 ${rsp.base?.errMsg ?: ""}", (rsp.base?.errCode ?: -1)
                        )
                    }
                }
            })
    }
}
