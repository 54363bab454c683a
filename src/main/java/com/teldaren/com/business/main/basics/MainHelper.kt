/*
 * Handles two startup tasks: binding an invite id taken from the clipboard, and a launch report.
 * `bindCode` reads the clipboard only for a logged-in user. It accepts the text only if it is all
 * digits and at least six characters long, and it skips ids already stored in
 * `UserConfig.userBindStatus`, a JSON array of strings. Ids whose responses asked for a pop-up are
 * added to that array so they are not sent again. `appLaunch` fires a report and ignores the
 * reply.
 */
package com.teldaren.com.business.main.basics

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.galnovo.base.tools.MyActivityManager
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.main.dialog.BrokerDialog
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pbagent.Agent
import pblobby.HttpLobby

object MainHelper {

    fun bindCode() {
        if (!LoginHelper.isLogin()) return
        val clipboard = ClipboardUtils.getText().toString()
        if (clipboard.isNullOrEmpty()) {
            return
        }
        // Example: "12345" stops here on length, while "123456" passes on to the regex.
        if (clipboard.length < 6) {
            return
        }
        // The whole string must be digits, so "12345a" is rejected.
        if (!"\\d+".toRegex().matches(clipboard)) {
            return
        }
        // Any exception while reading the stored history, including the `!!` on a null result,
        // falls back to an empty list, so the bind still goes ahead.
        val list = try {
            GsonUtils.fromJson<ArrayList<String>>(UserConfig.userBindStatus, object : TypeToken<ArrayList<String>>() {}.type)!!
        } catch (e: Exception) {
            arrayListOf()
        }
        if (list.contains(clipboard)) {
            return
        }
        val req = Agent.BindReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setInviteUid(clipboard).build()
        RetrofitServiceManager.getInstance().apiService.bind(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object : BasePbObserver<ResponseBody, Agent.BindRsp>(Agent.BindRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: Agent.BindRsp?) {
                    val activity = MyActivityManager.getInstance().currentActivity()
                    // The clipboard is cleared whatever outcome is reported here, so the same text
                    // is not picked up again even when the id is not recorded.
                    ClipboardUtils.clear()
                    // An id is recorded and a dialog shown only when the server sets `popUp`. If
                    // the activity is null, the id is still saved but no dialog appears.
                    if (isSuccess && rsp != null && rsp.base.errCode == 0) {
                        if (rsp.popUp) {
                            list.add(clipboard)
                            UserConfig.userBindStatus = GsonUtils.toJson(list)
                            activity?.let { act -> BrokerDialog().setStatus(true, rsp).show(act.supportFragmentManager, "BrokerDialog-success") }
                        }
                    } else if (rsp != null && rsp.base.errCode == 696) {
                        if (rsp.popUp) {
                            list.add(clipboard)
                            UserConfig.userBindStatus = GsonUtils.toJson(list)
                            activity?.let { act -> BrokerDialog().setStatus(false, rsp).show(act.supportFragmentManager, "BrokerDialog-fail") }
                        }
                    } else if (rsp != null && rsp.base.errCode == 697) {
                        if (rsp.popUp) {
                            list.add(clipboard)
                            UserConfig.userBindStatus = GsonUtils.toJson(list)
                            activity?.let { act -> BrokerDialog().setStatus(false, rsp).show(act.supportFragmentManager, "BrokerDialog-fail") }
                        }
                    }
                }
            })
    }

    /**
     * App 启动上报接口
     */
    fun appLaunch() {
        val req = HttpLobby.AppActiveReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()
        // Both subscribing and observing happen on io, which is enough because the empty handler
        // does no UI work.
        RetrofitServiceManager.getInstance().apiService
            .appLaunch(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.AppActiveRsp>(HttpLobby.AppActiveRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.AppActiveRsp?) {
                }
            })
    }

}
