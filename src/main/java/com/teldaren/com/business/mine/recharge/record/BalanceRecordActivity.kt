/*
 * Shows a paged list of the user's recharge orders under a fixed four-column header row. initView
 * sets up the toolbar, header, list and SmartRefreshLayout, then asks for page 0. Pull-to-refresh
 * goes back to page 0, and load-more asks for the page after mPage. getRechargeOrderList asks
 * BalanceHelper for 20 rows per page. Its callback records the page, stops both refresh and
 * load-more animations, and then either replaces or appends the adapter's data. mPage is the state
 * shared between the two listeners and that callback.
 */
package com.teldaren.com.business.mine.recharge.record

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.mine.recharge.BalanceHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 充值记录
 */
class BalanceRecordActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    /**
     * Holds the last page whose result has arrived, not the page that was asked for, and starts at
     * 0.
     */
    private var mPage: Int = 0
    private val mAdapter by lazy { BalanceRecordAdapter() }

    override fun getContentViewResId(): Int {
        return R.layout.activity_balance_record
    }

    override fun initView(bundle: Bundle?) {
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        toolBar.setCenterTitle("充值记录")

        val recordView = findViewById<BalanceRecordView>(R.id.record_title)
        recordView.setText("充值金额", "赠送金额", "充值状态", "充值时间")
        recordView.setTextColor(R.color.c_666666, R.color.c_666666, R.color.c_666666, R.color.c_666666)
        recordView.setTextSize(14f, 14f, 14f, 14f)

        val recyclerView = findViewById<RecyclerView>(R.id.record_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.record_smart_refresh)
        smartRefresh.setOnRefreshListener {
            mPage = 0
            getRechargeOrderList(mPage, smartRefresh)
        }
        smartRefresh.setOnLoadMoreListener {
            // The page is advanced once it has arrived, so the first load-more asks for page 1.
            getRechargeOrderList(mPage + 1, smartRefresh)
        }

        getRechargeOrderList(mPage, smartRefresh)
    }

    /**
     * Page 0 replaces the whole list and any other page appends to it. For example, after pages 0
     * and 1 arrive, mPage is 1 and the next load-more asks for page 2.
     */
    fun getRechargeOrderList(page: Int, smartRefreshLayout: SmartRefreshLayout) {
        showLoadingDialog()
        BalanceHelper.getRechargeOrderList(this, 20, page) {
            // This is set only inside the callback, so the replace-or-append choice below uses the
            // page of the result that just arrived.
            mPage = page
            // Both finish calls are made every time, so the same callback works for the first
            // load, a refresh and a load-more.
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            dismissLoadingDialog()
            if (mPage == 0) {
                mAdapter.setList(it.rechargeOrdersList)
            } else {
                mAdapter.addData(it.rechargeOrdersList)
            }
        }
    }
}
