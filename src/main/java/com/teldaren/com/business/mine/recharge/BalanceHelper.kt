/*
 * Wraps four payment calls: the recharge list, the pay channel config, creating a recharge order
 * and paging through recharge orders. Each method builds a Pay request carrying the common base
 * header, serializes it and posts it through an ApiService that RetrofitManager creates on every
 * call. Replies arrive in a BasePbObserver; a reply whose base errCode is 0 goes to the callback,
 * and any other outcome shows a service toast and leaves the callback uncalled. The object has no
 * fields, so the calls share no state.
 */
package com.teldaren.com.business.mine.recharge

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.wechat.PayHelper
import okhttp3.ResponseBody
import pbpay.Pay

object BalanceHelper {

    /**
     * 充值配置列表
     */
    fun getPayRechargeList(activityRx: ActivityRx,  callBack: ( (Pay.RechargeListRsp) ->Unit)? = null) {
        // Only the base header is sent; the request has no other fields.
        val req = Pay.RechargeReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()

        // A service is obtained from createService on each call rather than held in a field.
        return RetrofitManager.getInstance().createService(ApiService::class.java).getPayRechargeList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.RechargeListRsp>(Pay.RechargeListRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.RechargeListRsp?) {
                        // The safe-call chain is true only when rsp and its base are non-null and
                        // errCode is 0, so a null reply takes the toast branch with code -1 and no
                        // server message.
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取充值金额配置失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

    /**
     * 获取订单
     */
    fun getRechargeOrder(activityRx: ActivityRx, recharge_id: Int, way: Int,tec_id:Long?=null,  callBack: ( (Pay.RechargeOrderRsp) ->Unit)? = null) {

        // The same way value is sent as the way field and also used to look up the pay id through
        // PayHelper, so the pay id always follows the way passed in.
        val reqBuilder = Pay.RechargeOrderReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setRechargeId(recharge_id)
                .setWay(way)
                .setPayId(PayHelper.getInstance().getPayId(way))

        // tecId is set only when tec_id is non-null; otherwise the field is left unset in the
        // request.
        tec_id?.let { reqBuilder.setTecId(it) }

        val req = reqBuilder.build()

        return RetrofitManager.getInstance().createService(ApiService::class.java).getRechargeOrder(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.RechargeOrderRsp>(Pay.RechargeOrderRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.RechargeOrderRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取订单失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }
    /**
     * 获取资金明细
     */
    fun getRechargeOrderList(activityRx: ActivityRx, size:Int,page:Int,  callBack: ( (Pay.RechargeOrderListRsp) ->Unit)? = null) {
        // Callers pass size before page, but both values go into pageSize and pageNum unchanged;
        // for example size 20 and page 2 send pageNum 2 and pageSize 20.
        val req = Pay.RechargeOrderListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setPageNum(page)
                .setPageSize(size)

                .build()
        return RetrofitManager.getInstance().createService(ApiService::class.java).getRechargeOrderList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.RechargeOrderListRsp>(Pay.RechargeOrderListRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.RechargeOrderListRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取资金明细失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

    /**
     * 获取充值渠道列表
     */
    fun getPayChannelList(activityRx: ActivityRx, callBack: ((Pay.GetPayCfgRsp) ->Unit)? = null) {
        // Like the recharge list request, this carries just the base header.
        val req = Pay.GetPayCfgReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()

        return RetrofitManager.getInstance().createService(ApiService::class.java).getPayChannelList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetPayCfgRsp>(Pay.GetPayCfgRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.GetPayCfgRsp?) {
                        // The channel config reaches the callback only on errCode 0; on any
                        // failure the caller gets no call at all.
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取充值方式配置失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

}
