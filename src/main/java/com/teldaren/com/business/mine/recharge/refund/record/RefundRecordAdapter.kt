/*
 * Binds each `Pay.RefundOrderRecordItem` to one refund-record row. It fills the order number and
 * date and sets the status, amount and hint according to `refundType`. It loads the `tecHead`
 * image through `GlideUtils`, and fills a nested list with a new `RefundProjectAdapter` holding
 * the item's `explainOrderListList`.
 */
package com.teldaren.com.business.mine.recharge.refund.record

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.mine.recharge.refund.RefundProjectAdapter
import pbpay.Pay

class RefundRecordAdapter : BaseQuickAdapter<Pay.RefundOrderRecordItem, BaseViewHolder>(R.layout.item_refund_record) {
    override fun convert(holder: BaseViewHolder, item: Pay.RefundOrderRecordItem) {
        // Views of recycled holders keep earlier state, so the order number is made visible
        // explicitly on every bind.
        holder.setVisible(R.id.order_no, true)
                .setText(R.id.order_no, "退款单号：${item.orderNo}")
                .setText(R.id.order_date, "申请时间：${item.date}")

        val orderEvaluate = holder.getView<TextView>(R.id.order_evaluate)
        val orderTotalHint = holder.getView<TextView>(R.id.order_total_hint)
        val orderTotal = holder.getView<TextView>(R.id.order_total)
        val orderStatus = holder.getView<TextView>(R.id.order_status)
        // Only values 1 and 2 set the status, amount, hint and evaluate views. For any other value
        // these views keep whatever a recycled holder last showed.
        when (item.refundType) {
            1 -> { // 退款完成
                orderStatus.text = "·退款完成"
                orderStatus.setTextColor(ContextCompat.getColor(context, R.color.c_A8A8A8))

                orderEvaluate.visibility = View.GONE

                // The raw `refundAmount` goes through `getShowAmount` for display and is prefixed
                // with the yuan sign.
                orderTotal.text = "¥${TextConversionHelper.getInstance().getShowAmount(item.refundAmount)}"
                orderTotal.setTextColor(ContextCompat.getColor(context, R.color.black))

                orderTotalHint.text = "退款金额："
            }
            // Apart from the status text, this branch sets exactly the same values as `refundType`
            // 1.
            2 -> { // 取消订单
                orderStatus.text = "·取消订单"
                orderStatus.setTextColor(ContextCompat.getColor(context, R.color.c_A8A8A8))

                orderEvaluate.visibility = View.GONE

                orderTotal.text = "¥${TextConversionHelper.getInstance().getShowAmount(item.refundAmount)}"
                orderTotal.setTextColor(ContextCompat.getColor(context, R.color.black))

                orderTotalHint.text = "退款金额："
            }
        }

        val headView = holder.getView<ImageView>(R.id.order_head)
        GlideUtils.getInstance().let {
            // The same default head image is passed for both of the two fallback drawables. The
            // final argument is 10 dp converted to pixels for the current context.
            it.loadPictures(context, headView, item.tecHead,
                    R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(context, 10F))
        }
        // `grade` is shown as given in the score view, without formatting.
        holder.setText(R.id.order_nick, item.tecNick)
                .setText(R.id.order_score, item.grade)

        // A fresh layout manager and `RefundProjectAdapter` are built on every bind. Because of
        // this, a recycled row never keeps the previous item's project list.
        val orderTypeRecyclerView = holder.getView<RecyclerView>(R.id.order_type_recyclerview)
        orderTypeRecyclerView.layoutManager = LinearLayoutManager(orderTypeRecyclerView.context)
        val adapter = RefundProjectAdapter()
        adapter.setList(item.explainOrderListList)
        orderTypeRecyclerView.adapter = adapter

    }
}
