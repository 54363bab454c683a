/*
 * Shows a paged list of orders for which an invoice can be requested, fetched as protobuf pages of
 * 20. `pageIndex` is set before each `getDataList` call: refresh and `onResume` reset it to 0, and
 * load-more increments it. The response handler reads `pageIndex` again to choose between
 * replacing and appending to `list`, and it undoes the increment on failure. `list` is shared with
 * the adapter, which also drives the item buttons: one starts a buy-again lookup and the other
 * opens the invoice form.
 */
package com.teldaren.com.business.mine.setting.invoice

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.tool.ToolList
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.order.common_helper.OrderBuyAgainHelper
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.route.toInvoice
import com.teldaren.com.route.toInvoiceRecord
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import okhttp3.ResponseBody

import pbpay.Pay

class InvoiceOrderActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var rvInvoiceOrder: RecyclerView? = null
    private var smart: SmartRefreshLayout? = null
    /**
     * Passed by reference to the adapter and changed in place, followed by `notifyDataSetChanged`,
     * so it must stay the same instance.
     */
    private val list = mutableListOf<Pay.InvoiceOrderItem>()
    private val adapter: AdapterInvoiceOrder by lazy { AdapterInvoiceOrder(list) }
    private val pageSize = 20
    /**
     * Zero-based page to request next. It is also read in the response to decide between clear and
     * append.
     */
    private var pageIndex = 0

    override fun getContentViewResId() = R.layout.activity_invoice_order

    override fun initView(bundle: Bundle?) {
        val toolbarInvoiceOrder = findViewById<CustomToolBar>(R.id.toolbar_invoice_order)
        toolbarInvoiceOrder.setCenterTitle("开票申请")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbarInvoiceOrder, true)
        toolbarInvoiceOrder.setRightText("开票记录")
        toolbarInvoiceOrder.setOnClick(rightTextClick = {
            toInvoiceRecord(this)
        })

        rvInvoiceOrder = findViewById(R.id.rv_invoice_order)
        smart = findViewById(R.id.srl_invoice_order)

        smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starting over at page 0 makes the response handler clear the list before adding.
                pageIndex = 0
                getDataList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request. If the request fails, the handler decrements it
                // back, for example 2 → 3 → 2, so the next load-more retries page 3.
                pageIndex++
                getDataList()
            }

        })

        initRv()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page every time the activity returns to the foreground.
        pageIndex = 0
        getDataList()
    }

    private fun getDataList() {
        // Dismissed in `onResponse` on both success and failure.
        showLoadingDialog()

        // `pageSize` and `pageIndex` are read at this moment. Any change made after the request is
        // built only affects how the response is merged.
        val req = Pay.GetInvoiceOrderListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
            .setPageSize(pageSize).setPageIndex(pageIndex).build()

        RetrofitServiceManager.getInstance().apiService
            .getInvoiceOrder(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(this))
            .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetInvoiceOrderListRsp>(
                Pay.GetInvoiceOrderListRsp::class.java.name
            ) {
                override fun onResponse(isSuccess: Boolean, rsp: Pay.GetInvoiceOrderListRsp?) {
                    dismissLoadingDialog()
                    // Both indicators are stopped regardless of which gesture started the load.
                    smart?.finishRefresh()
                    smart?.finishLoadMore()
                    adapter.setEmptyView(EmptyView(this@InvoiceOrderActivity))
                    if (isSuccess && rsp != null) {
                        // Page 0 replaces the content. Any later page is appended after the
                        // existing items.
                        if (pageIndex == 0) {
                            list.clear()
                        }
                        list.addAll(rsp.orderListList)
                        adapter.notifyDataSetChanged()
                    } else {
                        // Rolls back a load-more increment but never goes below 0. A failed
                        // refresh keeps the old items.
                        if (pageIndex > 0) {
                            pageIndex--
                        }
                        CustomToast.showAppToast("获取开票申请订单列表失败")
                    }

                }
            })

    }


    private fun initRv() {
        rvInvoiceOrder?.adapter = adapter
        rvInvoiceOrder?.layoutManager = LinearLayoutManager(this)
        // Only these two views inside each item report child clicks to the listener below.
        adapter.addChildClickViewIds(R.id.buttonBuyAgain, R.id.buttonInvoice)
        adapter.setOnItemChildClickListener { _, view, i ->
            if (!DebouncingUtils.isValid(view, 1000)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.buttonBuyAgain -> {
                    // Checks that the position is still inside `list` before reading the order id.
                    if (!ToolList.isNullOrEmpty(list) && list.size > i) {
                        OrderBuyAgainHelper.getInstance()
                            .fetchOrderDetails(list[i].oid)
                    }
                }
                R.id.buttonInvoice -> {
                    // An `applyStatus` of 1 shows a toast instead of opening the invoice form for
                    // that order.
                    if (list[i].applyStatus == 1) {
                        CustomToast.showAppToast("已提交申请")
                    } else {
                        toInvoice(this, list[i].oid)
                    }
                }
            }
        }
    }
}
