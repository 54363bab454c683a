/*
 * Binds each refund application row. It sets the order number and date, and then the status label,
 * its colour, the action button, the amount label and the amount, all chosen by refundApplyStatus.
 * It then loads the technician's avatar, nickname and grade. Last, it fills a nested list of
 * explainOrderList entries through RefundProjectAdapter. The action button's id is the one
 * RefundActivity registers for child clicks, so its visibility decides whether a refund can be
 * filed from that row.
 */
package com.teldaren.com.business.mine.recharge.refund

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
import pbpay.Pay

class RefundAdapter : BaseQuickAdapter<Pay.RefundOrderApplyItem, BaseViewHolder>(R.layout.item_refund_record) {

    override fun convert(holder: BaseViewHolder, item: Pay.RefundOrderApplyItem) {
        holder.setText(R.id.order_no, "订单编号：" + item.orderNo)
        holder.setVisible(R.id.order_no, true)
        holder.setText(R.id.order_date, "下单时间：" + item.date)

        val btnEvaluate: TextView = holder.getView(R.id.order_evaluate)
        val textHint: TextView = holder.getView(R.id.order_total_hint)
        val textAmount: TextView = holder.getView(R.id.order_total)
        val textStatus: TextView = holder.getView(R.id.order_status)


        // Status 1 shows sumPrice under the total label; statuses 2, 3 and 4 show refundAmount
        // under the refund label. The button is visible only for 1 and 3, so a rejected refund can
        // be filed again. Any other value sets none of these four views, and a recycled holder
        // keeps whatever the previous row bound.
        when (item.refundApplyStatus) {
            1 -> {
                textStatus.text = "服务完成"
                textStatus.setTextColor(ContextCompat.getColor(context, R.color.c_A8A8A8))
                btnEvaluate.visibility = View.VISIBLE
                // The amount string comes from getShowAmount, with the yuan sign put in front.
                textAmount.text =
                    "\u00A5" + TextConversionHelper.getInstance().getShowAmount(item.sumPrice)
                textAmount.setTextColor(ContextCompat.getColor(context, R.color.c_FE5E10))
                textHint.text = "合计："
            }
            2 -> {
                textStatus.text = "·退款中"
                textStatus.setTextColor(ContextCompat.getColor(context, R.color.c_FF0A33))
                btnEvaluate.visibility = View.GONE
                textAmount.text =
                    "\u00A5" + TextConversionHelper.getInstance().getShowAmount(item.refundAmount)
                textAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
                textHint.text = "退款金额："
            }
            3 -> {
                textStatus.text = "·退款驳回"
                textStatus.setTextColor(ContextCompat.getColor(context, R.color.c_FF0A33))
                btnEvaluate.visibility = View.VISIBLE
                textAmount.text =
                    "\u00A5" + TextConversionHelper.getInstance().getShowAmount(item.refundAmount)
                textAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
                textHint.text = "退款金额："
            }
            4 -> {
                textStatus.text = "·退款完成"
                textStatus.setTextColor(ContextCompat.getColor(context, R.color.c_5CC44B))
                btnEvaluate.visibility = View.GONE
                textAmount.text =
                    "\u00A5" + TextConversionHelper.getInstance().getShowAmount(item.refundAmount)
                textAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
                textHint.text = "退款金额："
            }
        }

        // The same default head image is passed for both fallback slots, and the last argument is
        // 10dp converted to pixels for this context.
        GlideUtils.getInstance()
            .loadPictures(
                context,
                holder.getView<ImageView>(R.id.order_head),
                item.tecHead,
                R.mipmap.pic_default_head,
                R.mipmap.pic_default_head,
                ToolSize.dp2Px(context, 10f)
            )
        holder.setText(R.id.order_nick, item.tecNick)
        holder.setText(R.id.order_score, item.grade)


        // A fresh layout manager and RefundProjectAdapter are attached to the nested list each
        // time the row is bound.
        val rvType: RecyclerView = holder.getView(R.id.order_type_recyclerview)
        rvType.layoutManager = LinearLayoutManager(rvType.context)
        val mAdapter = RefundProjectAdapter()
        mAdapter.setList(item.explainOrderListList)
        rvType.adapter = mAdapter
    }
}
