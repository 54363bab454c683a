/*
 * Wraps three instant-messaging calls: loading a session for a user, loading a page of messages
 * and deleting a session's messages. Each method fills a protobuf request from its arguments,
 * serializes it to bytes, posts it through the shared apiService from RetrofitServiceManager and
 * reads the typed reply in a BasePbObserver. The activity passed in goes to ToolRx.processDefault,
 * and the callbacks run from the observer's onResponse. The object has no fields, so the methods
 * share no state and can be called in any order.
 */
package com.teldaren.com.business.mine.message

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import okhttp3.ResponseBody
import pbim.Im

/**
 * Each call builds a protobuf request with the common base header and posts it. Every failure ends
 * in a service toast; only getMessages also reports it to the caller.
 */
object MessageHelper {

    /**
     * The callback gets the reply only when the transport succeeded, a body was decoded and its
     * base errCode is 0; otherwise it is never called, so a caller must not depend on it running.
     */
    fun getSession(activity: ActivityRx, userId:Long, callback: ((Im.SessionRsp) -> Unit)? = null) {
        val req = Im.SessionReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setReq(Im.SessionC2S.newBuilder().setUid(userId).build())
                .build()

        RetrofitServiceManager.getInstance().apiService.getSession(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activity))
                .safeSubscribe(object :BasePbObserver<ResponseBody, Im.SessionRsp>(Im.SessionRsp::class.java.name){
                    override fun onResponse(isSuccess: Boolean, rsp: Im.SessionRsp?) {
                        if (isSuccess && rsp != null && rsp.base.errCode == 0) {
                            callback?.invoke(rsp)
                        } else {
                            // When rsp is null, the toast gets error code -1 and no server
                            // message.
                            CustomToast.showServiceToast("删除所有消息失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

    /**
     * Page size is fixed at 50. page defaults to -1 and is sent unchanged as the pagination value.
     * A failure reaches the callback as null.
     */
    fun getMessages(activity: ActivityRx,
                    userId: Long,
                    sessionStringId: String?=null,
                    sessionLongId: Long?=null,
                    page: Long=-1, callback: ((Im.MsgRsp?) -> Unit)? = null) {

        val reqBuilder = Im.MsgC2S.newBuilder()
                .setUserId(userId)              // 用户ID
                .setPageSize(50)                // 每页多少行
                .setPagination(page)            // 分页

        // Either session id, both or neither may be set; for example sessionLongId = 12 with no
        // string id sends only the 64-bit id, alongside userId, page size 50 and pagination -1.
        sessionStringId?.let {it1->reqBuilder.setSessionId(it1)}
        sessionLongId?.let {it1->reqBuilder.setSessionIdI64(it1)}

        val req = Im.MsgReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setReq(reqBuilder.build())
                .build()

        RetrofitServiceManager.getInstance().apiService.getMessages(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activity))
                .safeSubscribe(object :BasePbObserver<ResponseBody, Im.MsgRsp>(Im.MsgRsp::class.java.name){
                    override fun onResponse(isSuccess: Boolean, rsp: Im.MsgRsp?) {
                        if (isSuccess && rsp != null && rsp.base.errCode == 0) {
                            callback?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取消息失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                            // The null comes after the toast has been shown, and it lets a caller
                            // tell a failed load apart from a real reply, which is never null
                            // here.
                            callback?.invoke(null)
                        }
                    }
                })
    }

    /**
     * Deletes by the string session id only, for the given user; the callback takes no argument
     * and runs only when errCode is 0.
     */
    fun deleteMessages(activity: ActivityRx, userId: Long, sessionId: String, callback: (() -> Unit)? = null) {
        val req = Im.DelReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setReq(Im.DelC2S.newBuilder()
                        .setUserId(userId)
                        .setSessionId(sessionId)
                        .build())
                .build()

        RetrofitServiceManager.getInstance().apiService.deleteMessages(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activity))
                .safeSubscribe(object :BasePbObserver<ResponseBody, Im.DelRsp>(Im.DelRsp::class.java.name){
                    override fun onResponse(isSuccess: Boolean, rsp: Im.DelRsp?) {
                        if (isSuccess && rsp != null && rsp.base.errCode == 0) {
                            callback?.invoke()
                        } else {
                            CustomToast.showServiceToast("删除所有消息失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }
}
