/*
 * Asks the server whether a newer app version exists and, if so, offers it in a dialog.
 * checkUpdate sends the request and, on the main thread, either passes a successful reply to
 * showUpdateDialog or shows a toast with the server's error. showUpdateDialog sets the dialog to
 * optional or forced from the reply's update field. Its update button hands the reply's url to
 * downloadApk, which opens it with a view intent.
 */
package com.teldaren.com.business.main.home

import android.content.Intent
import android.net.Uri

import com.galnovo.base.tools.MyActivityManager
import com.teldaren.com.business.main.home.dialog.UpdateDialog
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import pblobby.HttpLobby

object UpdateHelper {
    fun checkUpdate() {
        val req = HttpLobby.CheckUpdateReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()
        RetrofitServiceManager.getInstance()
            .apiService
            .checkUpdate(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.CheckUpdateRsp>(HttpLobby.CheckUpdateRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.CheckUpdateRsp?) {
                    // Any of these counts as failure: isSuccess false, a null reply, a missing
                    // base or a non-zero errCode. Without a base, the toast gets an empty message
                    // and code -1.
                    if (isSuccess && rsp?.base != null && rsp.base.errCode == 0) {
                        showUpdateDialog(rsp)
                    } else {
                        CustomToast.showServiceToast(
                            "获取app版本更新 " + (rsp?.base?.errMsg ?: ""),
                            rsp?.base?.errCode ?: -1
                        )
                    }
                }
            })
    }
    
    private fun showUpdateDialog(rsp: HttpLobby.CheckUpdateRsp) {
        val activity = MyActivityManager.getInstance().currentActivity() ?: return
        // An update value of 0 shows no dialog, 1 forces the update and 2 makes it optional. Any
        // other value shows the dialog without calling setIsForceUpdate.
        if (rsp.update == 0) return
        val dialog = UpdateDialog()
        dialog.setContent(rsp.instructions)
        if (rsp.update == 2) {
            dialog.setIsForceUpdate(false)
        } else if (rsp.update == 1) {
            dialog.setIsForceUpdate(true)
        }
        dialog.setClickListener(
            object : UpdateDialog.ClickListener {
                override fun clickUpdate() {
                    downloadApk(rsp.url)
                }
            }
        )
        dialog.show(activity.supportFragmentManager, "UpdateDialog")
    }
    
    /**
     * Hands url to whichever app handles ACTION_VIEW for it. Any exception, such as
     * ActivityNotFoundException when nothing can open it, is printed and ignored.
     */
    private fun downloadApk(url: String) {
        val activity = MyActivityManager.getInstance().currentActivity() ?: return
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    
    }
}
