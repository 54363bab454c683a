/*
 * Wraps two protobuf calls: fetching the user's address list and fetching the service distance for
 * an address and technician. Each builds a request with the shared base header and sends its bytes
 * on an IO thread. The parsed response is delivered on the main thread to the caller's callback,
 * whose flag is true only for a transport success with error code 0. Failures also show a toast,
 * and the address call stores the default address in UserConfig.
 */
package com.teldaren.com.business.mine.address

import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.mine.address.map.MapBean
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby
import pbpay.Pay

object AddressHelper {
    const  val ID_SELF = "self"
    var locationInfo: MapBean?=null
    var addressInfo: HttpLobby.AddressInfo?=null


    /**
     * 地址列表 不一定有默认地址
     *
     */
    fun getDataList(result: (Boolean, HttpLobby.GetAddressListRsp?, HttpLobby.AddressInfo?) -> Unit) {
        val request = HttpLobby.GetAddressListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()

        RetrofitServiceManager.getInstance().getApiService()
            .getAddressList(ProtoBuffUtil.createRequestBody(request.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.GetAddressListRsp>(HttpLobby.GetAddressListRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetAddressListRsp?) {
                    if (isSuccess && rsp != null) {
                        if (rsp.base.errCode == 0) {

                            //未找到默认地址时,为null;找到则为默认地址对象
                            var defalutAddressInfo: HttpLobby.AddressInfo? = null

                            // If several entries have isDefault 1, the last one wins for both the
                            // callback and UserConfig. If none do, UserConfig.address keeps its
                            // earlier value.
                            for (index in 0 until rsp.addressListList.size)
                                if (rsp.addressListList[index].isDefault == 1) {
                                    defalutAddressInfo = rsp.addressListList[index]
                                    UserConfig.address = rsp.addressListList[index]
                                }

                            // Success is reported even for an empty list.
                            result.invoke(true, rsp, defalutAddressInfo)

                        } else {
                            // On a server error the response is still passed on so the caller can
                            // read base.errCode. The toast shows the server message with that
                            // code, or -1.
                            result.invoke(false, rsp, null)
                            CustomToast.showServiceToast("获取地址列表 " + (rsp.base?.errMsg?:""), rsp.base?.errCode?:-1)
                        }
                    } else {
                        // Transport failure or a missing body gives a null response.
                        result.invoke(false, null,  null)
                        CustomToast.showAppToast("获取地址列表失败")
                    }
                }


            })
    }


    /**
     *  理疗师技能服务范围
     */
    fun getScopeOfServices(addressId: Long, tecId: Long, result: (Boolean, Pay.GetOrderDistanceRsp?) -> Unit) {
        val request = Pay.GetOrderDistanceReq
                .newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setAddressId(addressId)
                .setTecId(tecId)
                .build()

        RetrofitServiceManager.getInstance().getApiService()
                .getScopeOfServices(ProtoBuffUtil.createRequestBody(request.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetOrderDistanceRsp>(Pay.GetOrderDistanceRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.GetOrderDistanceRsp?) {
                        if (isSuccess && rsp != null) {
                            if (rsp.base.errCode == 0) {
                                // Same rules as getDataList: the flag is true only on error code
                                // 0. The response is passed on a server error and is null on a
                                // transport failure.
                                result.invoke(true, rsp)
                            } else {
                                result.invoke(false, rsp)
                                CustomToast.showServiceToast("获取理疗师服务范围 " + (rsp.base?.errMsg?:""), rsp.base?.errCode?:-1)
                            }
                        } else {
                            result.invoke(false, null)
                            CustomToast.showAppToast("获取理疗师服务范围失败")
                        }
                    }
                })
    }
}
