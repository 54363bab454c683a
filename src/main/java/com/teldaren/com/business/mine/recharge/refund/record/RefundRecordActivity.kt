/*
 * Shows the user's refund records. `initView` sets up the toolbar and a vertical list backed by a
 * lazily created `RefundRecordAdapter`, then shows a loading dialog and asks `RefundHelper` for
 * the records. The callback closes the dialog, attaches an empty-state view and hands the result
 * to the adapter.
 */
package com.teldaren.com.business.mine.recharge.refund.record

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.mine.recharge.refund.RefundHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class RefundRecordActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Created on first access, which happens in `initView` when the list is bound, so the same
     * instance later receives the fetched data.
     */
    private val mAdapter by lazy { RefundRecordAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        val mToolbar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this@RefundRecordActivity, mToolbar, true)

        mToolbar.setCenterTitle("退款记录")

        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this@RefundRecordActivity)
        mRecyclerView.adapter = mAdapter

        // The dialog is only dismissed inside the request callback below.
        showLoadingDialog()

        RefundHelper.getOrderRefundRecord(this@RefundRecordActivity) {
            dismissLoadingDialog()

            // The empty view is attached before `setList`, so an empty result shows this
            // placeholder message instead of a blank list.
            val mEmptyView = EmptyView(this@RefundRecordActivity)
            mEmptyView.setEmptyTxtData("暂无退款数据")
            mAdapter.setEmptyView(mEmptyView)

            mAdapter.setList(it)
        }

    }

    /**
     * The layout must contain the toolbar and recyclerView ids looked up in `initView`.
     */
    override fun getContentViewResId(): Int {
        return R.layout.activity_refund_record
    }

}
