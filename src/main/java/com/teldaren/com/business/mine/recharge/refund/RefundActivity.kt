/*
 * Shows the refund applications returned by RefundHelper in a list and lets the user file a refund
 * against one of them. Tapping an item's action button opens RefundDialogFragment. Its callback
 * converts the entered amount and submits it with the item's oid and refundId. On success it
 * dismisses the dialog and calls requestData again, so the list shows the new status. The
 * toolbar's extra text leads to the refund record screen.
 */
package com.teldaren.com.business.mine.recharge.refund

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.route.toRefundRecord
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.widget.toolbar.CustomToolBar
import pbpay.Pay
import java.math.BigDecimal

class RefundActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    private val mAdapter: RefundAdapter by lazy { RefundAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        toolbar.setCenterTitle("退款管理")
        toolbar.setRightText("退款记录")
        // Only the third handler slot is filled here; it opens the refund record screen for this
        // activity.
        toolbar.setOnClick(null, null, {
            toRefundRecord(this@RefundActivity)
        }, null, null)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // BaseQuickAdapter routes a view's clicks to the child-click listener only after its id
        // has been registered here, so the id must match the one checked below.
        mAdapter.addChildClickViewIds(R.id.order_evaluate)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.order_evaluate) {
                val item: Pay.RefundOrderApplyItem = mAdapter.data[position]
                RefundDialogFragment().setCallBack { dialog, money, remark ->
                    // Amount entered in yuan, submitted in cents
                    val longMoney = BigDecimal(money).multiply(BigDecimal(100)).toLong()
                    RefundHelper.submitOrderRefund(
                        this@RefundActivity,
                        item.oid,
                        longMoney,
                        item.refundId,
                        remark
                    ) {
                        CustomToast.showAppToast("提交成功")
                        dialog.dismissAllowingStateLoss()
                        // Reloading lets the submitted item show its new refund status.
                        requestData()
                    }
                }.show(supportFragmentManager, "RefundDialogFragment")
            }
        }
        recyclerView.adapter = mAdapter

        requestData()
    }

    /**
     * Shows a loading dialog and hides it in the result callback. An empty view is created and
     * attached on every load, so an empty result displays the no-data message.
     */
    fun requestData() {
        showLoadingDialog()
        RefundHelper.getOrderRefundApply(this) {
            dismissLoadingDialog()
            val emptyView = EmptyView(this)
            emptyView.setEmptyTxtData("暂无退款数据")
            mAdapter.setEmptyView(emptyView)
            mAdapter.setList(it)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_refund
    }
}
