/*
 * Binds each consumption order into an item_consumption card. The card shows the labelled order
 * number and date, the head image loaded through GlideUtils, the nickname and grade, a nested list
 * of explain items, and three amounts. Every amount goes through
 * TextConversionHelper.getShowAmount and gets a ￥ prefix.
 */
package com.teldaren.com.business.mine.recharge.consumption

import android.widget.ImageView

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

class ConsumptionAdapter : BaseQuickAdapter<Pay.RechargeOrderConsumeItem, BaseViewHolder>(R.layout.item_consumption) {

    override fun convert(holder: BaseViewHolder, item: Pay.RechargeOrderConsumeItem) {
        holder.setText(R.id.order_no, "订单编号：" + item.orderNo)
        holder.setText(R.id.order_date, "服务时间：" + item.date)

        val headView = holder.getView<ImageView>(R.id.order_head)
        // pic_default_head is passed for both image arguments, and the last argument is 10 dp
        // converted to pixels by ToolSize.
        GlideUtils.getInstance().loadPictures(context, headView, item.tecHead, R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(context, 10f))

        holder.setText(R.id.order_nick, item.tecNick)
        holder.setText(R.id.order_score, item.grade)

        // A new layout manager and RefundProjectAdapter are built on every bind, so a recycled row
        // never keeps the explain items of the order it showed before.
        val typeRecyclerView = holder.getView<RecyclerView>(R.id.order_type_recyclerview)
        typeRecyclerView.layoutManager = LinearLayoutManager(typeRecyclerView.context)
        val adapter = RefundProjectAdapter()
        adapter.setList(item.explainOrderListList)
        typeRecyclerView.adapter = adapter

        // sumPrice, payMoney and balance fill the project, real and consumption fields in that
        // order.
        holder.setText(R.id.order_money_project, "￥" + TextConversionHelper.getInstance().getShowAmount(item.sumPrice))
        holder.setText(R.id.order_money_real, "￥" + TextConversionHelper.getInstance().getShowAmount(item.payMoney))
        holder.setText(R.id.order_money_consumption, "￥" + TextConversionHelper.getInstance().getShowAmount(item.balance))
    }

}
