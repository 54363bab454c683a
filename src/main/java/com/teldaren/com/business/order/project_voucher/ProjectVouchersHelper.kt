/*
 * Fetches the user's coupons or project vouchers from the server and sorts vouchers into usable
 * and unusable groups for an order. getCouponList sends a protobuf request on the IO scheduler and
 * passes the coupon list to its callback on the main thread. filterCouponProjectList then turns
 * that list into ProjectVouchersBean rows, each with a reason string.
 */
package com.teldaren.com.business.order.project_voucher

import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby

//TYPE_USE_UN = 1 可用优惠券或者项目券
//TYPE_USE_ALREADY = 2 已使用优惠券或者项目券
//TYPE_USE_EXPIRE = 3 除了可用之外的  包括过期
object ProjectVouchersHelper {

    const val TYPE_USE_ALL = 0
    const val TYPE_USE_UN = 1
    const val TYPE_USE_ALREADY = 2
    const val TYPE_USE_EXPIRE = 3

    /**
     * TYPE_COUPON, TYPE_PROJECT and TYPE_COUPON_PROJECT are sent as couponType; the TYPE_USE
     * values are sent as use.
     */
    @JvmField
    var TYPE_COUPON = 0
    const val TYPE_PROJECT = 1
    const val TYPE_COUPON_PROJECT = 2

    // 获取优惠券列表
    fun getCouponList(use: Int, type: Int, func: ((MutableList<HttpLobby.CouponInfo>?) -> Unit)? = null) {
        val buffer = HttpLobby.GetCouponListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setUse(use)
                .setCouponType(type)
                .build()
        RetrofitManager.getInstance().createService(ApiService::class.java).getCouponList(ProtoBuffUtil.createRequestBody(buffer.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.CouponListRsp>(HttpLobby.CouponListRsp::class.java.name) {
                    // The callback gets null whenever rsp is null, and it is called whatever
                    // isSuccess is.
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.CouponListRsp?) {
                        func?.invoke(rsp?.couponsList)
                    }
                })
    }

    fun filterCouponProjectList(hasCoupon: Boolean, targets: List<HttpLobby.ProductInfo>, list: MutableList<HttpLobby.CouponInfo>?): Pair<MutableList<ProjectVouchersBean>, MutableList<ProjectVouchersBean>> {
        val canList = mutableListOf<ProjectVouchersBean>()
        val cannotList = mutableListOf<ProjectVouchersBean>()
        list?.forEach {
            var resultData: ProjectVouchersBean? = null
            // When a coupon is already applied, every voucher is marked unusable without checking
            // the products.
            if (hasCoupon) {
                cannotList.add(ProjectVouchersBean(it, PROJECT_VOUCHERS_TYPE_DATA_CANNOT, "使用优惠券的订单无法使用项目券"))
                return@forEach
            }
            // Each target overwrites resultData until a city and product match breaks the loop, so
            // a voucher with no match keeps the reason from the last target. Take targets (city 1,
            // prod 5) and then (city 2, prod 7), and a voucher for city 1 and service 9: it ends
            // with the city-only reason.
            for (target in targets) {
                if (target.cityId != it.cityId) resultData = ProjectVouchersBean(it, PROJECT_VOUCHERS_TYPE_DATA_CANNOT, "本券仅限${it.cityName}使用")
                else {
                    if (target.prodId == it.serviceId) {
                        resultData = ProjectVouchersBean(it, PROJECT_VOUCHERS_TYPE_DATA, "");break
                    } else resultData = ProjectVouchersBean(it, PROJECT_VOUCHERS_TYPE_DATA_CANNOT, "本单不包含本项目")
                }
            }
            // With an empty targets list resultData stays null, and the voucher lands in neither
            // list.
            when (resultData?.type) {
                PROJECT_VOUCHERS_TYPE_DATA -> canList.add(resultData!!)
                PROJECT_VOUCHERS_TYPE_DATA_CANNOT -> cannotList.add(resultData!!)
            }
        }
        return Pair(canList, cannotList)
    }
}
