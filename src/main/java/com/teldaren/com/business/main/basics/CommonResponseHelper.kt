/*
 * Wraps three network calls that each build a protobuf request, send its bytes as a request body
 * and pass the parsed result to an optional callback. All three handle errors the same way. A
 * transport failure or null response gives the callback a null or false result and shows an app
 * toast. A non-zero `base.errCode` does the same but shows a service toast with the server
 * message. `fetchProjectList` first loads the user's unused project coupons, then requests
 * products and prices each one against those coupons. The first two calls are tied to the current
 * activity through `ToolRx.processDefault`, while the order list call sets its own io and
 * main-thread schedulers.
 */
package com.teldaren.com.business.main.basics

import android.text.TextUtils
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.main.city.CityLocationBean
import com.teldaren.com.business.order.project_voucher.ProjectVouchersHelper
import com.teldaren.com.business.project.home_list.ProductInfoBean
import com.teldaren.com.business.technician.technician_list.TechnicianHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby
import pbpay.Pay

object CommonResponseHelper {

    /**
     * 获取项目列表
     */
    fun fetchProjectList(type: Int = 0, callBack: ((Boolean, MutableList<ProductInfoBean>?) -> Unit)? = null) {
        // The product request is sent only from inside this coupon callback, so the coupon `list`
        // (possibly null) is in scope when prices are computed below.
        ProjectVouchersHelper.getCouponList(ProjectVouchersHelper.TYPE_USE_UN, ProjectVouchersHelper.TYPE_COUPON_PROJECT) { list ->
            val activity = MyActivityManager.getInstance().currentActivity() ?: return@getCouponList
            val req = HttpLobby.ProductListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setOrderType(type).build()
            RetrofitServiceManager.getInstance().apiService.getHomeProjectList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(activity as ActivityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.ProductListRsp>(HttpLobby.ProductListRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.ProductListRsp?) {
                        if (!isSuccess || rsp == null) {
                            callBack?.invoke(false, null)
                            CustomToast.showAppToast("获取首页项目列表失败")
                            return
                        }
                        if (rsp.base.errCode != 0) {
                            callBack?.invoke(false, null)
                            CustomToast.showServiceToast("获取首页项目列表失败: ${rsp.base.errMsg}", rsp.base.errCode)
                            return
                        }

                        // The coupon dialog runs after the error checks but before the city check,
                        // so it can appear even when the callback then reports failure.
                        TechnicianHelper.showCouponDialog(rsp.coupon, rsp.projectCoupon)

                        val cityCfg = UserConfig.cityCfg
                        // If the city is missing, empty or the placeholder name, the fetched
                        // products are dropped and `callBack` gets false and null.
                        if (cityCfg == null || TextUtils.isEmpty(cityCfg.cityName) || cityCfg.cityName == "未知城市") {
                            callBack?.invoke(false, null)
                            return
                        }
                        val result = mutableListOf<ProductInfoBean>()
                        rsp.prodListList.forEach { info ->
                            var realPrice = info.nowPrice
                            // `realPrice` starts at `nowPrice` and can only go down.
                            var isProjectCoupon = false
                            list?.forEach { item ->
                                if (item.type == 4) {
                                    if (item.serviceId == info.prodId) {
                                        isProjectCoupon = true
                                    }
                                    return@forEach
                                }
                                // A coupon qualifies when the price reaches its `condition` and
                                // its `money` does not push the price below zero. Only the single
                                // best coupon counts; coupons are not stacked. Example: with
                                // `nowPrice` 100 and coupons (condition 80, money 20) and
                                // (condition 100, money 30), `realPrice` becomes min(80, 70) = 70,
                                // and a coupon with condition 120 is ignored.
                                if (info.nowPrice >= item.condition && info.nowPrice - item.money >= 0) {
                                    realPrice = realPrice.coerceAtMost(info.nowPrice - item.money)
                                }
                            }
                            // The third argument is true exactly when some coupon lowered the
                            // price.
                            result.add(ProductInfoBean(info, isProjectCoupon, (realPrice != info.nowPrice), realPrice))
                        }
                        // On success the Boolean passed is `rsp.isVipDay`, not a success flag, so
                        // a false first argument does not by itself mean the request failed.
                        callBack?.invoke(rsp.isVipDay, result)
                    }
                })
        }
    }

    /**
     * 获取轮播图列表
     */
    fun fetchBannerList(callBack: ((MutableList<HttpLobby.BannerInfo>?) -> Unit)? = null) {
        // As in `fetchProjectList`, with no current activity this returns without calling
        // `callBack`.
        val activity = MyActivityManager.getInstance().currentActivity() ?: return
        val req = HttpLobby.BannerReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()
        RetrofitServiceManager.getInstance().apiService.getHomeBanner(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activity as ActivityRx))
            .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.BannerRsp>(HttpLobby.BannerRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.BannerRsp?) {
                    if (!isSuccess || rsp == null) {
                        callBack?.invoke(null)
                        CustomToast.showAppToast("获取首页轮播图失败")
                        return
                    }
                    if (rsp.base.errCode != 0) {
                        callBack?.invoke(null)
                        CustomToast.showServiceToast("获取首页轮播图失败: ${rsp.base.errMsg}", rsp.base.errCode)
                        return
                    }
                    callBack?.invoke(rsp.bannersList)
                }
            })
    }

    /**
     * 获取用户订单列表
     */
    fun fetchUserOrderList(pageIndex: Int, orderListType: Int, callBack: ((MutableList<Pay.OrderItem>?) -> Unit)? = null) {
        // The page size is fixed at 10, and `pageIndex` is passed through unchanged.
        val req = Pay.OrderListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
            .setPageIndex(pageIndex).setPageSize(10).setOrderType(orderListType).build()
        // This call is not bound to an activity. It uses `RetrofitManager.createService`, runs on
        // io and delivers on the main thread, so it also works when no activity is current.
        RetrofitManager.getInstance().createService(ApiService::class.java)
            .fetchUserOrderList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.OrderListRsp>(Pay.OrderListRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: Pay.OrderListRsp?) {
                    if (!isSuccess || rsp == null) {
                        callBack?.invoke(null)
                        CustomToast.showAppToast("获取订单列表失败")
                        return
                    }
                    if (rsp.base.errCode != 0) {
                        callBack?.invoke(null)
                        CustomToast.showServiceToast("获取订单列表失败: ${rsp.base.errMsg}", rsp.base.errCode)
                        return
                    }
                    callBack?.invoke(rsp.orderListList)
                }
            })
    }

}
