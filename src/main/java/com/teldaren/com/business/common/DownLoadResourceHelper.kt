/*
 * Fetches the head-dress configuration from the server and keeps it in memory. An empty request
 * body is sent on an IO thread and the reply is handled on the main thread. Each entry's resource
 * is handed to DownloadAnimResUtils, then both the id map and the list are refreshed. The map
 * persists across calls and is used to spot entries whose updateUtc changed.
 */
package com.teldaren.com.business.common

import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.download.DownloadAnimResUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby

object DownLoadResourceHelper {
    /**
     * Replaced with the latest successful response's entries, in response order.
     */
    var mHeadDressList: MutableList<HttpLobby.HeadDress> = ArrayList()
    /**
     * Keyed by head-dress id; this code only adds or overwrites entries, so ids the server stops
     * sending stay here.
     */
    val mHeadDressMap: MutableMap<Int, HttpLobby.HeadDress> = LinkedHashMap()

    //下载头饰资源
    fun downloadHeadResource() {
        RetrofitManager.getInstance().createService(ApiService::class.java)
            .getHeadResource(ProtoBuffUtil.createRequestBody("".toByteArray()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.HeadDressCfgRsp>(
                HttpLobby.HeadDressCfgRsp::class.java.name){
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.HeadDressCfgRsp?) {
                    // On any failure a service toast is shown, using code -1 when there is none,
                    // and the cached map and list are left untouched.
                    if (!isSuccess || rsp == null || rsp.base == null || rsp.base.errCode != 0) {
                        CustomToast.showServiceToast(
                            "头饰资源更新失败  " + (rsp?.base?.errMsg ?: "")
                                    + "",
                            rsp?.base?.errCode ?: -1
                        )
                        return
                    }

                    // 资源是否有更新,取出缓存已下载过的数据 和原资源对比时间戳，如果更新则删除原有的贴图资源
                    for (headDress in rsp.cfgsList) {
                        var needDelete = false
                        // A first-seen id keeps needDelete false; a known id whose updateUtc
                        // differs, e.g. 100 cached vs 120 received, asks the download to refresh.
                        if (mHeadDressMap[headDress.id] != null) {
                            needDelete = headDress.updateUtc != mHeadDressMap[headDress.id]!!.updateUtc
                        }
                        DownloadAnimResUtils.download(headDress.url, needUpdate = needDelete)
                        mHeadDressMap[headDress.id] = headDress
                    }
                    // Cleared before refilling so the list holds exactly this response.
                    mHeadDressList.clear()
                    mHeadDressList.addAll(rsp.cfgsList)
                }

            })
    }

}
