/*
 * Collects a name and an ID card number and sends them to the identity check. On success it passes
 * the returned certify id to the face-verification screen. The face result comes back through
 * FaceVerifyHelper's listener registry, not an activity result. The activity keeps at most one
 * registered listener in faceVerifyListener, replaces it on each new check and removes it in
 * onDestroy. A successful face check shows a toast and finishes the screen, and a failed one shows
 * its message.
 */
package com.teldaren.com.business.mine.setting.certification

import android.os.Bundle
import android.widget.TextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.mine.setting.certification.face.FaceVerifyHelper
import com.teldaren.com.business.mine.setting.certification.face.OnFaceVerifyListener
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toFaceVerifyActivity
import com.teldaren.com.route.toWebView
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.edittext.WithCodeEditText
import com.teldaren.com.widget.toolbar.CustomToolBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CertificationActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private val etName by lazy {
        findViewById<WithCodeEditText>(R.id.et_certification_name)
    }

    private val etCard by lazy {
        findViewById<WithCodeEditText>(R.id.et_certification_card)
    }

    /**
     * The listener currently registered with FaceVerifyHelper, kept so that a repeat submit or
     * onDestroy can unregister it.
     */
    private var faceVerifyListener: OnFaceVerifyListener? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_certification
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCertification = findViewById<CustomToolBar>(R.id.toolbar_certification)
        toolbarCertification.setCenterTitle("实名认证")
        ToolStatusBar.setStatusBarFullTransparentMargin(this@CertificationActivity, toolbarCertification, true)

        findViewById<TextView>(R.id.tv_certification_commit).setOnClickListener {
            startCertification()
        }

        findViewById<TextView>(R.id.tv_certification_customer).setOnClickListener {
            toWebView(this, "客服", "https://customer-service.example/chat")
        }
    }

    private fun startCertification() {
        // If either field reports isNotEdit, a toast is shown and no request is sent.
        if (etName.isNotEdit || etCard.isNotEdit) {
            CustomToast.showAppToast("请填写完整信息")
            return
        }

        RetrofitServiceManager.getInstance().faceService.checkIdentity(
            etName.content,
            etCard.content,
            "",
            UserConfig.userId.toString(),
            "1"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The check counts as passed only when code is 0 and data is present, because data
                // carries the certifyId that the face screen needs.
                if (it.code == 0 && it.data != null) {
                    // Removes the previous listener first, so repeated submits don't leave several
                    // listeners that would each toast and finish.
                    faceVerifyListener?.let { FaceVerifyHelper.removeOnFaceVerifyListeners(it) }
                    FaceVerifyHelper.addOnFaceVerifyListener(object :OnFaceVerifyListener{
                        override fun onVerify(isSuccess: Boolean, msg: String) {
                            // The listener unregisters itself on its first callback, so each face
                            // check is handled once.
                            FaceVerifyHelper.removeOnFaceVerifyListeners(this)
                            if (isSuccess){
                                CustomToast.showAppToast("实名认证成功")
                                finish()
                            }else{
                                CustomToast.showAppToast(msg)
                            }
                        }
                    }.also { listener -> faceVerifyListener = listener })
                    // Launched only after the listener is registered, so a receiver already exists
                    // when the face result is delivered.
                    toFaceVerifyActivity(this, true, it.data.certifyId)
                } else {
                    CustomToast.showServiceToast("实名认证失败 = ${it?.msg ?: ""}", it?.code ?: -1)
                }
            }, {
                // Network or parsing errors end up here and are shown with code -1.
                CustomToast.showServiceToast("实名认证失败 = ${it?.message ?: ""}", -1)
            }).also { addDisposable(it) }
    }

    /**
     * Unregisters the listener so that FaceVerifyHelper no longer holds a reference to this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        faceVerifyListener?.let { FaceVerifyHelper.removeOnFaceVerifyListeners(it) }
        faceVerifyListener = null
        super.onDestroy()
    }
}
