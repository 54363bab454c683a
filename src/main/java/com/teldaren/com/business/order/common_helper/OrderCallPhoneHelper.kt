/*
 * Fetches a privacy number for the current order and gives it to the caller through a callback.
 * Also shows a bottom sheet that opens the dialer for a given number. The request is a protobuf
 * body sent on the io scheduler, and the result is handled on the main thread. Every failure ends
 * in a toast, and the callback runs only for a successful response whose errCode is 0.
 */
package com.teldaren.com.business.order.common_helper

import android.content.Intent
import android.net.Uri
import com.galnovo.base.common.ui.dialog.BottomListDialog
import com.galnovo.base.tools.MyActivityManager
import com.teldaren.com.business.order.order_details.OrderDetailsHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pbpay.Pay

/**
 * 订单电话助手
 */
object OrderCallPhoneHelper {
    /**
     * 获取隐私电话
     */
    fun getSecretPhone(result: ((String) -> Unit)) {
        // The order id is read from the shared OrderDetailsHelper instance, so it must already
        // hold the intended order before this is called.
        val req = Pay.UpdatePrivacyNumberReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setOid(OrderDetailsHelper.getInstance().orderId)
            .build()
        RetrofitManager.getInstance().createService(ApiService::class.java)
            .getSecretPhone(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(
                object :
                    BasePbObserver<ResponseBody, Pay.UpdatePrivacyNumberRsp>(Pay.UpdatePrivacyNumberRsp::class.java.name) {
                    override fun onResponse(
                        isSuccess: Boolean,
                        rsp: Pay.UpdatePrivacyNumberRsp?
                    ) {
                        // A server-side error shows its own message and code. Only a failed call
                        // or a null response falls through to the generic toast. The return stops
                        // both toasts from appearing.
                        if (isSuccess && rsp != null) {
                            if (rsp.base.errCode == 0) {
                                result(rsp.privacyNumber)
                            } else {
                                CustomToast.showServiceToast(
                                    "获取隐私号码失败" + rsp.base.errMsg,
                                    rsp.base.errCode
                                )
                            }
                            return
                        }
                        CustomToast.showAppToast("获取隐私号码失败")
                    }
                }
            )
    }

    fun callPhone(content: String, phone: String) {
        // Nothing is shown if there is no current activity.
        MyActivityManager.getInstance().currentActivity()?.let {
            // The sheet holds a single item, the given content text, so position 0 is the only
            // choice that can be made.
            val list = mutableListOf<String>()
            list.add(content)
            BottomListDialog().setTitleText("为保障您的权益，本次通话将被录音，敬请谅解")
                .setItemSource(list) { _, _, _, position ->
                    when (position) {
                        0 -> {
                            try {
                                // A DIAL intent opens the dialer with the number filled in but
                                // does not place the call. A SecurityException is caught and only
                                // printed.
                                val localIntent = Intent("android.intent.action.DIAL")
                                localIntent.data = Uri.parse("tel:$phone")
                                it.startActivity(localIntent)
                            } catch (se: SecurityException) {
                                se.printStackTrace()
                            }
                        }
                    }
                }.show(it.supportFragmentManager, "BottomListDialog")
        }

    }
}
