/*
 * Shows the user's cash withdrawal records as a paged list with pull-to-refresh and load-more.
 * initView attaches a WithdrawRecordAdapter and requests page 0. Refresh and load-more both go
 * through getCashWithdrawRecordList. Its callback records the page it received, stops both
 * indicators, and then either replaces or appends the rows.
 */
package com.teldaren.com.business.mine.recharge.withdraw.record

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WithdrawRecordActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_withdraw_record
    }

    /**
     * Holds the last page that arrived. A value of 0 means the list holds only the first page.
     */
    private var mPage = 0
    private val mAdapter: WithdrawRecordAdapter by lazy { WithdrawRecordAdapter() }

    override fun initView(bundle: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        toolbar.setCenterTitle("提现记录")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        smartRefreshLayout.setOnRefreshListener {
            // Reset before the request so that a load-more after a refresh asks for page 1.
            mPage = 0
            getCashWithdrawRecordList(mPage, smartRefreshLayout)
        }
        // Advanced once the page has arrived, so successive load-mores request pages 1, 2, 3 after
        // the initial page 0.
        smartRefreshLayout.setOnLoadMoreListener { getCashWithdrawRecordList(mPage + 1, smartRefreshLayout) }
        getCashWithdrawRecordList(mPage, smartRefreshLayout)
    }

    fun getCashWithdrawRecordList(page: Int, smartRefreshLayout: SmartRefreshLayout) {
        showLoadingDialog()
        WithdrawHelper.getCashWithdrawRecordList(this, page) {
            // Set only inside the callback, so a request whose callback never runs leaves the
            // load-more index unchanged.
            mPage = page
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            dismissLoadingDialog()
            // Page 0 (the initial load or a refresh) replaces the rows. Any later page is
            // appended, even an empty one, and still advances mPage.
            if (mPage == 0) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
        }
    }
}
