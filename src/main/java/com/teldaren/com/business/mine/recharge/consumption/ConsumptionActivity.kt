/*
 * Shows a paged list of stored-value consumption orders with pull-to-refresh and load-more.
 * initView attaches mAdapter and both SmartRefreshLayout listeners, then loads page 0. Every load
 * goes through getRechargeOrderConsume, whose callback ends both refresh states, closes the
 * loading dialog and applies the page. mPage is the only shared state: it holds the last page that
 * arrived and decides whether a result replaces the list or is appended to it.
 */
package com.teldaren.com.business.mine.recharge.consumption

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// 我的-充值金额-充值消费
class ConsumptionActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * The first request uses page 0. Refresh resets this before fetching; load-more advances it
     * only once the requested page has arrived.
     */
    var mPage = 0 // 页码

    override fun getContentViewResId(): Int = R.layout.activity_consumption

    /**
     * Created on first access in initView. The same instance is reused afterwards, so setList and
     * addData act on the list that is attached to the RecyclerView.
     */
    val mAdapter: ConsumptionAdapter by lazy { ConsumptionAdapter() }

    override fun initView(bundle: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        toolbar.setCenterTitle("储值消费")

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)

        // 设置下拉刷新监听器
        smartRefreshLayout.setOnRefreshListener {
            mPage = 0
            getRechargeOrderConsume(mPage, smartRefreshLayout)
        }

        // 设置加载更多监听器
        smartRefreshLayout.setOnLoadMoreListener {
            // mPage is not changed here. After pages 0 and 1 have loaded, this asks for page 2,
            // and if that fails, the next load-more asks for page 2 again.
            getRechargeOrderConsume(mPage + 1, smartRefreshLayout)
        }

        getRechargeOrderConsume(mPage, smartRefreshLayout)

    }

    // 充值消费列表
    fun getRechargeOrderConsume(page: Int, smartRefreshLayout: SmartRefreshLayout) {
        showLoadingDialog()
        ConsumptionHelper.getRechargeOrderConsume(this, page) {
            // Both finish calls run whichever gesture started the load, and before the null check,
            // so the spinners stop on failure too.
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            dismissLoadingDialog()
            // A failed page answers null: the page does not advance and the list stays.
            if (it == null) return@getRechargeOrderConsume
            mPage = page

            // A new EmptyView is set on every successful answer; the adapter shows it when the
            // list is empty.
            val emptyView = EmptyView(this)
            emptyView.setEmptyTxtData("暂无储值消费数据")
            mAdapter.setEmptyView(emptyView)

            // Page 0 replaces the list, so a refresh drops stale rows; an empty page 0 clears it
            // and shows the empty view. An empty later page adds nothing, but mPage still
            // advances.
            if (mPage == 0) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
        }
    }
}
