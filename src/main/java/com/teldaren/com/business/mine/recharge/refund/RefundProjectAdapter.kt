/*
 * Shows each order explanation as one row of item_refund_project with product name, quantity and
 * line total.
 */
package com.teldaren.com.business.mine.recharge.refund

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pbpay.Pay

class RefundProjectAdapter : BaseQuickAdapter<Pay.OrderExplain, BaseViewHolder>(R.layout.item_refund_project) {

    override fun convert(holder: BaseViewHolder, item: Pay.OrderExplain) {
        holder.setText(R.id.comment_type, item.prodName)
        holder.setText(R.id.comment_num, "X " + item.payNum)
        // The line total is the quantity times the unit price, formatted by getShowAmount; for
        // example payNum 2 and prodSinglePrice 300 pass 600.
        holder.setText(R.id.comment_money, "¥ " + TextConversionHelper.getInstance().getShowAmount(item.payNum * item.prodSinglePrice))
    }

}
