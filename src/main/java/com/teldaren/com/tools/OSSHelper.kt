/*
 * Uploads local image files to an OSS bucket using temporary STS credentials fetched from the
 * lobby server. initOSS must run first: it requests the key through getOSSKey and, only when the
 * server answers with errCode 0, builds the shared OSSClient and sets isInit. upload then checks
 * isInit and the file, and sends the file asynchronously under a per-user, timestamped object
 * path. It reports back on the main thread with code 0 and the public URL, or with -1 and a
 * message. When an activity is given, destroying it cancels the pending upload.
 */
package com.teldaren.com.tools

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.galnovo.base.consts.IpAddress
import com.galnovo.base.tools.other.MainHandler
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.ResponseBody

import pblobby.HttpLobby

object OSSHelper {

    // 存储空间名
    private const val bucketName = "example-bucket"

    // oss 外网域名
    private val endpoint get() = IpAddress.getInstance().httpUrl

    /**
     * Null until the credential request in initOSS succeeds; it is assigned in the same callback
     * that sets isInit, so the isInit check in upload also covers this client.
     */
    private var oss: OSSClient? = null
    /**
     * Becomes true only after a successful credential response; if that request fails it stays
     * false, and every later upload answers -1 with the reconnect message.
     */
    private var isInit = false

    /**
     * Returns at once: the client is ready only after the server answers. Calling this again
     * replaces the client with one built from fresh credentials.
     */
    fun initOSS(context: Context) {
        getOSSKey {
            isInit = true

            val accessKeyId = it.accesskeyId
            val accessKeySecret = it.accesskeySecret
            val securityToken = it.securityToken

            val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)

            val conf = ClientConfiguration().apply {
                // 60 * 1000 gives 60000 ms for both connect and socket timeouts; at most five
                // requests run at once, and each failed request is retried up to twice.
                connectionTimeout = 60 * 1000
                socketTimeout = 60 * 1000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }

            // The application context keeps the long-lived client in this singleton from holding
            // an activity reference.
            oss = OSSClient(context.applicationContext, endpoint, credentialProvider, conf)
        }
    }

    // 上传 oss
    fun upload(
        path: String,
        activity: FragmentActivity? = null,
        callback: ((code: Int, msg: String) -> Unit)? = null
    ) {

        if (!isInit) {
            callback?.invoke(-1, "图片服务器连接失败，请退出重登")
            return
        }

        val file = File(path)
        if (!file.exists()) {
            callback?.invoke(-1, "文件不存在，请更换文件后上传")
            return
        }

        // 上传路径
        val objectPath = "image/head/${UserConfig.userId}-${System.currentTimeMillis()}.${FileUtils.getFileExtension(file)}"

        val put = PutObjectRequest(bucketName, objectPath, path)

        // Progress values are received but not used.
        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize -> }

        val task = oss?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // The SDK calls back off the main thread, so results are posted to the main
                    // handler; the URL is the endpoint, the bucket name, a slash and the object
                    // path, joined with no other separator.
                    MainHandler.getInstance().post { callback?.invoke(0, "$endpoint$bucketName/$objectPath") }
                }

                // A cancelled request reports nothing to the caller; if both exceptions are
                // present, the callback runs twice with -1.
                override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    MainHandler.getInstance().post {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            if (!clientExcepion.isCanceledException) {
                                callback?.invoke(-1, clientExcepion.message ?: "客户端发生异常，请稍后再试")
                            }
                        }

                        if (serviceException != null) {
                            // 服务异常
                            callback?.invoke(-1, "请求异常，statusCode = ${serviceException.statusCode}，errorCode = ${serviceException.errorCode}")
                        }
                    }
                }
            })

        // When the activity is destroyed the pending task is cancelled, which ends in onFailure
        // with a cancelled exception and so sends no callback.
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                task?.cancel()
                super.onDestroy(owner)
            }
        })
    }

    // 获取 oss 配置信息
    fun getOSSKey(callback: ((HttpLobby.GetOssKeyRsp) -> Unit)? = null) {

        // The request runs on the IO scheduler and the response is handled on the main thread.
        RetrofitManager.getInstance().createService(ApiService::class.java)
                .getOSSKey(ProtoBuffUtil.createRequestBody("".toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.GetOssKeyRsp>(HttpLobby.GetOssKeyRsp::class.java.name) {

                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetOssKeyRsp?) {

                        // A null rsp makes errCode null, which is not 0, so it counts as failure;
                        // a toast is shown with errCode -1 and the callback is not invoked.
                        if (!isSuccess || rsp?.base?.errCode != 0) {
                            CustomToast.showServiceToast("获取图片服务器配置信息失败  ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                            return
                        }
                        callback?.invoke(rsp)
                    }
                })


    }

}
