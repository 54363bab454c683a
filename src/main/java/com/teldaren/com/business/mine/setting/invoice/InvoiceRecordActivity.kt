/*
 * Shows the invoice history as a single, unpaged list. The list is fetched once from `initView`
 * and again on each pull-to-refresh. Each response stops the refresh indicator and loading dialog
 * and installs a freshly inflated empty view. It replaces `list` only when the call succeeded and
 * the server's `errCode` is 0. Server-side errors and transport failures show different toasts.
 */
package com.teldaren.com.business.mine.setting.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import okhttp3.ResponseBody

import pblobby.HttpLobby

class InvoiceRecordActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var srl: SmartRefreshLayout? = null
    /**
     * Shared by reference with the adapter and filled in place. Assigning a new list to this `var`
     * would leave the adapter showing the old one.
     */
    private var list = mutableListOf<HttpLobby.InvoiceInfo>()
    /**
     * Resolved on first access, which happens in `initView`.
     */
    private val rvRecord by lazy { findViewById<RecyclerView>(R.id.rv_invoice_record) }
    private val adapter: AdapterInvoiceRecord by lazy {
        AdapterInvoiceRecord(list)
    }

    override fun getContentViewResId() = R.layout.activity_invoice_record

    override fun initView(bundle: Bundle?) {
        val toolbarInvoiceRecord = findViewById<CustomToolBar>(R.id.toolbar_invoice_record)
        toolbarInvoiceRecord.setCenterTitle("开票记录")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbarInvoiceRecord, true)
        srl = findViewById(R.id.srl_invoice_record)
        // Refetches the whole history. There is no page state to reset.
        srl?.setOnRefreshListener { getDatalist() }

        rvRecord.adapter = adapter
        rvRecord.layoutManager = LinearLayoutManager(this)

        getDatalist()
    }

    private fun getDatalist() {
        showLoadingDialog()
        // Carries only the base header and no paging fields, so every response holds the full
        // list.
        val req = HttpLobby.GetInvoiceRecordReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build()

        RetrofitServiceManager.getInstance().apiService
            .invoiceRecord(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(this))
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.GetInvoiceRecordRsp>(HttpLobby.GetInvoiceRecordRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetInvoiceRecordRsp?) {
                    // Called even when the load came from `initView` rather than a refresh
                    // gesture.
                    srl?.finishRefresh()
                    dismissLoadingDialog()
                    setEmptyView()
                    if (isSuccess && rsp != null) {
                        // Failure has two levels: a missing or unsuccessful response, and a parsed
                        // response whose base `errCode` is nonzero.
                        if (rsp.base.errCode == 0) {
                            // Replaces the whole content, so refreshing never duplicates records.
                            list.clear()
                            list.addAll(rsp.invoicesList)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Shows the server's message after a fixed label, together with its
                            // error code.
                            CustomToast.showServiceToast(
                                "开票记录: ${rsp.base.errMsg}",
                                rsp.base.errCode
                            )
                        }
                    } else {
                        CustomToast.showAppToast("开票记录获取失败")
                    }
                }
            })

    }

    /**
     * Inflates a new empty view on every call, using the RecyclerView's parent only for layout
     * parameters. It passes `false` so the view is not attached there, and the adapter owns it
     * instead.
     */
    private fun setEmptyView() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val inflateView = layoutInflater.inflate(
            R.layout.empty_recyclerview,
            rvRecord.parent as ViewGroup, false
        )
        inflateView.findViewById<TextView>(R.id.tv_empty_recyclerview).setText("暂无开票记录")
        adapter.setEmptyView(inflateView)
    }
}
