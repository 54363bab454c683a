/*
 * Runs face verification through the Alipay verify SDK service. onCreate reads the certify id from
 * the intent, builds the service and starts it at once. The SDK callback does one of three things:
 * it ends with a failure, it asks the backend for the result, or it sets waitForResult so that a
 * later onResume asks instead. Every outcome goes through postResult, which toasts any non-empty
 * message, finishes the activity and notifies each listener held by FaceVerifyHelper.
 */
package com.teldaren.com.business.mine.setting.certification.face

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.alipay.mobile.android.verify.sdk.interfaces.IService
import com.blankj.utilcode.util.ToastUtils
import com.galnovo.base.tools.other.MainHandler
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar.setStatusBarFullTransparent
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FaceVerifyActivity : Activity() {

    companion object {
        /**
         * Intent extra key read in onCreate for the certify id.
         */
        const val CERTIFICATION_ID = "CERTIFICATION_ID"
        const val CERTIFICATION_FLAG = "CERTIFICATION_FLAG"
        const val CERTIFICATION_URL = "CERTIFICATION_URL"
    }

    private var mService: IService? = null

    /**
     * Set only when the SDK reports status 9001, and checked by onResume to start the backend
     * query.
     */
    private var waitForResult: Boolean = false
    /**
     * Stays true until the first onResume ends, so the resume that directly follows onCreate never
     * queries; postResult sets it back to true.
     */
    private var isFirstShow = true
    private lateinit var certifyId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarFullTransparent(this, true)

        mService = ServiceFactory.create(this).build()

        val cf = intent.getStringExtra(CERTIFICATION_ID)

        // A missing extra becomes an empty id, which verify rejects with a failure toast before
        // calling the SDK.
        certifyId = cf ?: ""

        // The service is built first because startService is reached through a safe call, and a
        // null service would silently skip verification.
        verify()
    }


    /**
     * 开启人脸认证
     */
    private fun verify() {
        if (TextUtils.isEmpty(certifyId)) {
            postResult(false, "获取人脸识别ID失败")
            return
        }
        val map = JSONObject()
        map["certifyId"] = certifyId
        map["bizCode"] = "FACE_SDK"

        // The SDK result is read as a map, and its resultStatus is compared as a string.
        mService?.startService(map) { result ->
            when {
                result["resultStatus"] == "9001" -> waitForResult = true
                result["resultStatus"] == "9000" -> verificationRequest()
                else -> postResult(false, "人脸识别失败/取消，status=${result["resultStatus"]}")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // For example, onCreate calls verify, and the first onResume only clears isFirstShow; if
        // the callback returned 9001, the next onResume runs the query.
        if (!isFirstShow && waitForResult) {
            verificationRequest()
        }

        isFirstShow = false
    }

    /**
     * 请求认证结果
     */
    private fun verificationRequest() {
        // The result is observed on the main thread; code 0 counts as success, and any other code
        // fails with the server message plus the code.
        RetrofitServiceManager.getInstance().faceService
                .verification(UserConfig.userId.toString(), certifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        postResult(true, "")
                    } else {
                        postResult(false, it.msg + ", errCode=" + it.code)
                    }
                }, {
                    postResult(false, "人脸认证请求失败")
                })
    }


    private fun postResult(isSuccess: Boolean, msg: String) {
        // Posted to the main handler, so the activity finishes before the listeners run; iterating
        // a copy-on-write list lets a listener remove itself inside onVerify without breaking the
        // loop.
        MainHandler.getInstance().post {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg)
            }
            isFirstShow = true
            finish()
            for (listener in FaceVerifyHelper.getOnFaceVerifyListeners()) {
                listener.onVerify(isSuccess, msg)
            }
        }
    }
}
