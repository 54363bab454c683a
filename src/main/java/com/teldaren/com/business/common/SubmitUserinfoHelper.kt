/*
 * Sends the user's nickname, sex and head image URL as a protobuf request. It reports success or
 * failure to the caller's callback and shows a toast in either case. The request is tied to the
 * current activity through ToolRx.processDefault, which expects an ActivityRx.
 */
package com.teldaren.com.business.common

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import okhttp3.ResponseBody
import pblobby.HttpLobby

/**
 * 上传用户信息的帮助类
 **/
object SubmitUserinfoHelper {

    //上传昵称、性别和头像
    fun submitNickGender(nick:String,gender:Int,headUrl:String,result:((Boolean)->Unit) ){
        // With no current activity the method returns without calling result, so callers cannot
        // rely on a callback arriving.
        val currentActivity = MyActivityManager.getInstance().currentActivity() ?: return
        val req = HttpLobby.SubmitUserInfoReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setNickname(nick).setSex(gender).setHead(headUrl)
            .build()
        RetrofitServiceManager.getInstance()
            .apiService.submitNickGender(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(currentActivity as ActivityRx))
            .safeSubscribe(
                object : BasePbObserver<ResponseBody, HttpLobby.SubmitUserInfoRsp>(
                    HttpLobby.SubmitUserInfoRsp::class.java.name
                ) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SubmitUserInfoRsp?) {
                        if (isSuccess &&rsp!=null){
                            // errCode 0 means success; any other code is a server-side rejection,
                            // reported as false with the server's message and code.
                            if (rsp.base.errCode == 0){
                                result.invoke(true)
                                CustomToast.showAppToast("用户信息上传成功")
                            }else{
                                result.invoke(false)
                                CustomToast.showServiceToast("上传用户信息失败: ${rsp.base.errMsg}",rsp.base.errCode)
                            }
                        }else{
                            // Transport or parse failure, or a null response, reports false with a
                            // generic toast.
                            result.invoke(false)
                            CustomToast.showAppToast("用户信息上传失败")
                        }
                    }
                }
            )
    }


}
