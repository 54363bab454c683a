/*
 * Shows a technician's business details by reading the technician id from the launching intent and
 * requesting that technician's business info. When the reply arrives, it fills in the name, the
 * ID-card line and two pictures. initView checks the id first and closes the screen when it is 0,
 * so a request is sent only for a non-zero id. getTechnicianBusinessInfo builds a protobuf
 * request, sends it on the IO scheduler and passes a successful reply to its callback on the main
 * thread, where the views are updated. Failures only show a toast and leave the views unfilled.
 */
package com.teldaren.com.business.technician.business

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toPicPreview
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ChannelHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import pblobby.HttpLobby

class BusinessInfoActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int = R.layout.activity_business_info

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        toolBar.setCenterTitle("商户信息")

        // A null intent and a missing extra both give 0, so 0 is the only value treated as "no
        // id".
        val tecId = intent?.getIntExtra("common_key", 0) ?: 0
        if (tecId == 0) {
            CustomToast.showAppToast("获取商户ID失败，请稍后再试")
            finish()
            // finish() does not end this method, so this return keeps the views from being bound
            // and the request from being sent.
            return
        }

        val businessTv: TextView = findViewById(R.id.business_name)
        val cerNameTv: TextView = findViewById(R.id.cer_name)
        val bsLicense: ImageView = findViewById(R.id.business_license)
        val certificate: ImageView = findViewById(R.id.business_certificate)
        // The callback runs on the main thread and only on success, so the views keep their layout
        // defaults when the request fails.
        getTechnicianBusinessInfo(tecId) {
            businessTv.text = it.businessLicense.name
            cerNameTv.text = "身份证号：${it.cardNo}"
            GlideUtils.getInstance().loadSimplePictures(bsLicense, it.businessLicense.url, 10)
            GlideUtils.getInstance().loadSimplePictures(certificate, it.qualifications.url,10)
            // Tapping the pictures opens a preview only on the Huawei channel
            if (ChannelHelper.getInstance().isHuaWeiChannel()) {
                bsLicense.setOnClickListener { _ ->
                    val picUrls = ArrayList<String>()
                    picUrls.add(it.businessLicense.url)
                    toPicPreview(this, 0, picUrls, ArrayList(), false)
                }
                certificate.setOnClickListener { _ ->
                    val picUrls = ArrayList<String>()
                    picUrls.add(it.qualifications.url)
                    toPicPreview(this, 0, picUrls, ArrayList(), false)
                }
            }
        }

    }

    /**
     * callBack defaults to null, and then a successful reply is dropped without effect.
     */
    private fun getTechnicianBusinessInfo(tecId: Int, callBack: ((HttpLobby.GetTechnicianBusinessInfoRsp) -> Unit)? = null) {
        val req = HttpLobby.GetTechnicianBusinessInfoReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(tecId)
                .build()
        // The request bytes are wrapped into a body, and the work runs on the io scheduler while
        // results are observed on the main thread, so the callback can touch views.
        RetrofitServiceManager.getInstance().getApiService().getTechnicianBusinessInfo(
                ProtoBuffUtil.createRequestBody(req.toByteArray())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.GetTechnicianBusinessInfoRsp>(
                        HttpLobby.GetTechnicianBusinessInfoRsp::class.java.name) {
                    override fun onResponse(isOk: Boolean, pbRsp: HttpLobby.GetTechnicianBusinessInfoRsp?) {
                        // All three checks must pass: transport ok, a non-null reply and errCode
                        // 0. For example, a reply with errCode 5 goes to the toast branch.
                        if (isOk && pbRsp != null && pbRsp.base.errCode == 0) {
                            callBack?.invoke(pbRsp)
                        } else  {
                            // For a null reply, the message gets an empty suffix and -1 is passed
                            // as the code.
                            CustomToast.showServiceToast("获取商户信息失败 ${pbRsp?.base?.errMsg ?: ""}",
                                    pbRsp?.base?.errCode ?: -1)

                        }
                    }
                })
    }
}
