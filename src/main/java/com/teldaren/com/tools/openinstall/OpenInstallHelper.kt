/*
 * Captures an invite code and an agent code from OpenInstall install data, saves them in
 * LocalDataConfig, and later sends each one to the server once the user is logged in.
 * getOpenInstallData parses the JSON payload into OpenInstallBean and stores each non-empty code.
 * submitOpenInstallData reads the codes back and sends a protobuf request for each through
 * Retrofit, working on the io scheduler and handling the reply on the main thread. A stored code
 * is cleared only when the bind succeeds with errCode 0, so a failed bind is attempted again on a
 * later submit.
 */
package com.teldaren.com.tools.openinstall

import android.text.TextUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.galnovo.base.tools.LocalDataConfig
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.utils.log.Logger
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pbagent.Agent
import pblobby.HttpLobby

object OpenInstallHelper {

    /**
     * 从h5获取openInstall的参数
     */
    fun getOpenInstallData() {
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                val data: String = appData.data
                Logger.write("openInstall", "从h5获取的data：$data")
                if (ToolText.isNotEmpty(data)) {
                    // Malformed JSON is logged and turned into null instead of throwing, which
                    // sends it to the logging branch below.
                    val openInstallData = try {
                        Gson().fromJson(data, OpenInstallBean::class.java)
                    } catch (e: JsonParseException) {
                        Logger.write("OpenInstall", "OpenInstall data解析失败：${e.message}")
                        null
                    }
                    if (openInstallData != null) {
                        // Each code is stored on its own, so an empty field leaves any value saved
                        // earlier in place.
                        if(ToolText.isNotEmpty(openInstallData.inviteCode)){
                            LocalDataConfig.setOpenInstallInviteCode(openInstallData.inviteCode)
                        }
                        if(ToolText.isNotEmpty(openInstallData.agentCode)){
                            LocalDataConfig.setOpenInstallBindCode(openInstallData.agentCode)
                        }
                    }else{
                        Logger.write("OpenInstall","OpenInstall = $openInstallData")
                    }
                }else{
                    Logger.write("OpenInstall","OpenInstall = data为空")
                }
            }

        })
    }

    /**
     * 仅检查登录状态
     */
    fun noLoginToLoginListener() {
        if (LoginHelper.isLogin()) {
            return
        }
    }

    /**
     * 已登录时上传openInstall数据
     */
    fun submitOpenInstallData() {
        //未登录不绑定
        if (!LoginHelper.isLogin()) {
            return
        }
        // The two binds are separate requests that both start at once, so their replies can arrive
        // in either order.
        inviteCodeBind()
        agentCodeBind()
    }

    /**
     * 提交邀请码，进行用户绑定
     */
    private fun inviteCodeBind() {
        val inviteCodeLocal = LocalDataConfig.getOpenInstallInviteCode()
        // If nothing was stored, or the code was already cleared after a successful bind, no
        // request is sent.
        if (TextUtils.isEmpty(inviteCodeLocal)) {
            return
        }
        val inviteReq = HttpLobby.InviteReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setInviteCode(inviteCodeLocal)
                .build()

        // The body is the serialized protobuf bytes, and the observer is given the response class
        // name for parsing.
        RetrofitServiceManager.getInstance().apiService.inviteBind(ProtoBuffUtil.createRequestBody(inviteReq.toByteArray())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.InviteRsp>(HttpLobby.InviteRsp::class.java.name) {
            override fun onResponse(isSuccess: Boolean, serverRsp: HttpLobby.InviteRsp?) {
                // A null reply makes the safe-call comparison false, so the code is kept and
                // "null" is logged as the error code.
                if (isSuccess && serverRsp?.base?.errCode == 0) {
                    LocalDataConfig.removeInviteCode()
                    return
                }
                Logger.write("OpenInstall", "用户绑定失败" + serverRsp?.base?.errCode)
            }

        })
    }

    /**
     * 提交代理码，进行代理绑定
     */
    private fun agentCodeBind() {
        val agentCodeLocal = LocalDataConfig.getOpenInstallBindCode()
        if (TextUtils.isEmpty(agentCodeLocal)) {
            return
        }
        val req = Agent.InviteReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setInviteCode(agentCodeLocal)
                .build()
        // Follows the same flow as inviteCodeBind but uses the agent endpoint and clears the
        // stored bind code on success.
        RetrofitServiceManager.getInstance().apiService.agentInviteBind(ProtoBuffUtil.createRequestBody(req.toByteArray())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, Agent.InviteRsp>(Agent.InviteRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Agent.InviteRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            LocalDataConfig.removeBindCode()
                            return
                        }
                        Logger.write("OpenInstall", "代理绑定失败" + rsp?.base?.errCode)
                    }
                })
    }
}
