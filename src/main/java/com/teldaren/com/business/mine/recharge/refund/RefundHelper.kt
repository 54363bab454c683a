/*
 * Wraps three protobuf pay-service calls in one singleton: listing refund applications, listing
 * refund records and submitting a refund. Each call builds a request around the shared base header
 * and sends its bytes as the body through the Retrofit ApiService. The stream is tied to the
 * ActivityRx by its default transformer, and the reply is parsed by a BasePbObserver named after
 * the response class. A call counts as a success only when the observer reports success and the
 * base error code is 0. Any other outcome shows a service toast with the server message and its
 * code, or -1 when no response arrived.
 */
package com.teldaren.com.business.mine.recharge.refund

import android.annotation.SuppressLint
import android.text.TextUtils
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import okhttp3.ResponseBody
import pbpay.Pay

@SuppressLint("CheckResult")
object RefundHelper {

    fun getOrderRefundApply(activityRx: ActivityRx, callBack: ((List<Pay.RefundOrderApplyItem>?) -> Unit)? = null) {
        //查询退款订单申请列表
        val req = Pay.GetOrderRefundApplyListReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()
        RetrofitManager
            .getInstance()
            .createService(ApiService::class.java)
            .getOrderRefundApply(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetOrderRefundApplyListRsp>(Pay.GetOrderRefundApplyListRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: Pay.GetOrderRefundApplyListRsp?) {
                    // The callback runs before the outcome is checked. A missing response passes
                    // null, and a reply with a non-zero error code still passes its list (an empty
                    // list when the repeated field is unset) and then shows the toast.
                    callBack?.invoke(rsp?.orderListList)
                    when {
                        // The success branch is empty because the list has already gone to the
                        // caller above.
                        isSuccess && rsp?.base?.errCode == 0 -> {

                        }
                        else -> CustomToast.showServiceToast("获取退款列表失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                    }
                }
            })
    }

    fun getOrderRefundRecord(activityRx: ActivityRx, callBack: ((List<Pay.RefundOrderRecordItem>?) -> Unit)? = null) {
        //查询退款订单记录列表
        val req = Pay.GetOrderRefundRecordReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()
        RetrofitManager
            .getInstance()
            .createService(ApiService::class.java)
            .getOrderRefundRecord(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetOrderRefundRecordRsp>(Pay.GetOrderRefundRecordRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: Pay.GetOrderRefundRecordRsp?) {
                    // As in the application list, the callback gets the records, or null with no
                    // response, before success is checked.
                    callBack?.invoke(rsp?.orderListList)
                    when {
                        // Nothing more to do on success; the records were handed over already.
                        isSuccess && rsp?.base?.errCode == 0 -> {

                        }
                        else -> CustomToast.showServiceToast("获取退款记录列表失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                    }
                }
            })
    }

    /**
     * 提交退款申请
     * @param activityRx ActivityRx
     * @param orderId Long
     * @param amount Long
     * @param refundId Int
     * @param remark String?
     * @param callBack Function0<Unit>?
     */
    fun submitOrderRefund(activityRx: ActivityRx, orderId: Long, amount: Long, refundId: Int, remark: String? = null, callBack: (() -> Unit)? = null) {
        //提交退款申请
        val req = Pay.SubmitOrderRefundReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setOrderId(orderId)
            .setRefundAmount(amount)
            .setRefundId(refundId)
            .setRemark(if (TextUtils.isEmpty(remark)) "" else remark)
            .build()
        // The request sent here carries an empty string for a null or empty remark, since protobuf
        // builders do not accept null for string fields.
        RetrofitManager
            .getInstance()
            .createService(ApiService::class.java)
            .submitOrderRefund(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.SubmitOrderRefundRsp>(Pay.SubmitOrderRefundRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: Pay.SubmitOrderRefundRsp?) {
                    when {
                        isSuccess && rsp?.base?.errCode == 0 -> {
                            // Only success reaches the caller, with no data; on failure the caller
                            // is never called back and only the toast reports it.
                            callBack?.invoke()
                        }
                        else -> CustomToast.showServiceToast("申请退款失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                    }
                }
            })
    }

}
