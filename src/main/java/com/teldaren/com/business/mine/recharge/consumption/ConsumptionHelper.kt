/*
 * Fetches one page of stored-value consumption orders and hands it to an optional callback. It
 * builds a request with a base request, a fixed page size and the caller's page index, and sends
 * the serialized bytes through ApiService. The call is composed with ToolRx.processDefault, bound
 * to the given activity, and decoded by BasePbObserver into the named response class. The callback
 * receives the order list on success; on failure a toast is shown first and then the callback
 * receives null.
 */
package com.teldaren.com.business.mine.recharge.consumption

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast

import okhttp3.ResponseBody

import pbpay.Pay

object ConsumptionHelper {

    // 充值消费列表
    fun getRechargeOrderConsume(activityRx: ActivityRx, page: Int, callBack: ((List<Pay.RechargeOrderConsumeItem>?) -> Unit)? = null) {
        val req = Pay.RechargeOrderConsumeListReq.newBuilder().apply {
            base = ProtoBuffUtil.createBaseReq()
            // The page size is fixed at 20 and the index is passed through unchanged, so page 2
            // asks for the third block of 20 when the caller starts at 0, as ConsumptionActivity
            // does.
            pageSize = 20
            pageIndex = page
        }.build()

        RetrofitManager.getInstance().createService(ApiService::class.java)
                .getRechargeOrderConsume(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.RechargeOrderConsumeListRsp>(Pay.RechargeOrderConsumeListRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.RechargeOrderConsumeListRsp?) {
                        // Success needs a successful response, a non-null rsp and base, and
                        // errCode 0. Anything else shows a toast and answers null.
                        if (isSuccess && rsp != null && rsp.base != null && rsp.base.errCode == 0) {
                            if (callBack != null) {
                                // With no callback the list is dropped, so the call has no visible
                                // effect on success.
                                callBack.invoke(rsp.orderListList)
                            }
                        } else {
                            // errMsg is appended only when present, and the code falls back to -1.
                            // For example, a null rsp gives the bare message with code -1.
                            CustomToast.showServiceToast("获取充值金额失败 " + (rsp?.base?.errMsg ?: ""), rsp?.base?.errCode ?: -1)
                            callBack?.invoke(null)
                        }
                    }
                })

    }

}
