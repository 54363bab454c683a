/*
 * Collects invoice details for one order, pre-fills them from the server and submits them as a
 * protobuf request. initView binds seven input fields, reads the order id from the intent and then
 * fetches the saved invoice account, whose response fills those fields. On submit, every field
 * must be edited before a SubmitInvoiceReq is sent. Success posts RefreshOrderListEvent and closes
 * the screen, while every failure path only shows a toast. The toolbar handler opens the invoice
 * record list.
 */
package com.teldaren.com.business.mine.setting.invoice

import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.event.RefreshOrderListEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toInvoiceRecord
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.edittext.MustEditText
import com.teldaren.com.widget.toolbar.CustomToolBar
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby

/**
 * Network calls are made directly from this activity through RetrofitServiceManager, with the base
 * request header built by ProtoBuffUtil.
 */
class InvoiceApplyActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_invoice_apply
    }

    /**
     *真实姓名
     */
    private var etName: MustEditText? = null

    /**
     *身份证
     */
    private var etNum: MustEditText? = null

    /**
     *手机号
     */
    private var etPhone: MustEditText? = null

    /**
     *银行账号
     */
    private var etAccount: MustEditText? = null

    /**
     *开户银行
     */
    private var etBank: MustEditText? = null

    /**
     *开户地址
     */
    private var etAddress: MustEditText? = null

    /**
     *收件邮箱
     */
    private var etEmail: MustEditText? = null

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar_invoice_apply = findViewById<CustomToolBar>(R.id.toolbar_invoice_apply)
        toolbar_invoice_apply.setCenterTitle("开票申请")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar_invoice_apply, true)

        // Only the third handler is given; it opens the invoice record screen, and the first two
        // slots are null.
        toolbar_invoice_apply.setOnClick(null, null, {
            toInvoiceRecord(this)
        })

        etName = findViewById(R.id.et_invoice_apply_name)
        etNum = findViewById(R.id.et_invoice_apply_num)
        etAccount = findViewById(R.id.et_invoice_apply_account)
        etBank = findViewById(R.id.et_invoice_apply_bank)
        etAddress = findViewById(R.id.et_invoice_apply_address)
        etEmail = findViewById(R.id.et_invoice_apply_email)
        etPhone = findViewById(R.id.et_invoice_apply_phone)

        findViewById<TextView>(R.id.tv_invoice_apply_commit).setOnClickListener {
            submitInvoice()
        }

        // A missing extra yields 0, and submitInvoice sends that value unchanged as the order id.
        orderId = intent.getIntExtra("key_order_id",0)

        // Restricts the phone field to numeric input.
        etPhone?.setInputType(InputType.TYPE_CLASS_NUMBER)

        // The fetch runs last because its callback writes into the field references assigned
        // above.
        getInvoiceInfo()
    }

    /**
     * Set once in initView and read only when the submit request is built.
     */
    private var orderId :Int = 0

    /**
     * 获取开票信息
     */
    private fun getInvoiceInfo(){
        // The dialog is dismissed at the start of onResponse, so it closes on both success and
        // failure.
        showLoadingDialog()
        // The request carries only the base header; the server decides which account info to
        // return.
        val req = HttpLobby.GetInvoiceAccountReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .build()

        RetrofitServiceManager.getInstance().apiService.invoiceInfo(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.GetInvoiceAccountRsp>(HttpLobby.GetInvoiceAccountRsp::class.java.name){
                    override fun onResponse(isSuccess: Boolean, response: HttpLobby.GetInvoiceAccountRsp?) {
                        dismissLoadingDialog()
                        // When the transport fails or the response is null, a generic toast
                        // appears. When errCode is non-zero, the toast shows the server's message
                        // and code instead.
                        if (isSuccess && null != response){
                            if (response.base.errCode == 0) {

                                // Each field is filled as received, so empty server values leave
                                // fields empty and submit stays blocked until the user edits them.
                                etName?.setContent(response.realName)
                                etNum?.setContent(response.idNum)
                                etPhone?.setContent(response.telNum)
                                etAccount?.setContent(response.accountNumber)
                                etBank?.setContent(response.bankName)
                                etEmail?.setContent(response.email)
                                etAddress?.setContent(response.address)

                            } else {
                                // A null errMsg becomes an empty suffix, and -1 is the fallback
                                // code.
                                CustomToast.showServiceToast("获取开票信息失败 ${response?.base?.errMsg ?: ""}", response?.base?.errCode
                                        ?: -1)
                            }
                        }else{
                            CustomToast.showAppToast("开票信息获取失败")
                        }
                    }
                })

    }

    /**
     * 提交开票申请
     */
    fun submitInvoice(){
        // If any of the seven fields reports isNotEdit, submission stops with a toast. A view that
        // is still null compares false and does not block.
        if (etName?.isNotEdit() == true || etNum?.isNotEdit() == true || etAccount?.isNotEdit() == true ||
                etBank?.isNotEdit() == true || etAddress?.isNotEdit() == true || etEmail?.isNotEdit() == true ||
                etPhone?.isNotEdit() == true){
            CustomToast.showAppToast("请填写完整信息")
            return
        }
        // Protobuf setters reject null, so this builder depends on initView having bound every
        // field.
        val req = HttpLobby.SubmitInvoiceReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOrderId(orderId)
                .setRealName(etName?.getContent())
                .setIdNum(etNum?.getContent())
                .setTelNum(etPhone?.getContent())
                .setAccountNumber(etAccount?.getContent())
                .setAddress(etAddress?.getContent())
                .setBankName(etBank?.getContent())
                .setEmail(etEmail?.getContent())
                .build()

        // Unlike the fetch, submission shows no loading dialog, and repeated taps send repeated
        // requests.
        RetrofitServiceManager.getInstance().apiService.invoiceApply(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.SubmitInvoiceRsp>(HttpLobby.SubmitInvoiceRsp::class.java.name){
                    override fun onResponse(isSuccess: Boolean, response: HttpLobby.SubmitInvoiceRsp?) {
                        if (isSuccess && null != response){
                            if (response.base.errCode == 0) {

                                CustomToast.showAppToast("开票申请已提交")
                                // The refresh event is posted before finish so order list
                                // subscribers can reload and show the new invoice state.
                                EventBus.getDefault().post(RefreshOrderListEvent())
                                finish()

                            } else {
                                CustomToast.showServiceToast("开票申请失败 ${response?.base?.errMsg ?: ""}", response?.base?.errCode
                                        ?: -1)
                            }
                        }else{
                            CustomToast.showAppToast("开票申请失败")
                        }
                    }
                })
    }
}
