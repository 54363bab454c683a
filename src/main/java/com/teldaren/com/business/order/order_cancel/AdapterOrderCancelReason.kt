/*
 * Binds each cancel-reason label to a row, showing its text and a checked or unchecked icon chosen
 * from isSelect, so toggling isSelect and rebinding the row updates the icon.
 */
package com.teldaren.com.business.order.order_cancel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import pbpay.Pay

class AdapterOrderCancelReason(data: MutableList<Pay.Label>) :
        BaseQuickAdapter<Pay.Label, BaseViewHolder>(R.layout.item_order_cancel_reason, data) {
    override fun convert(holder: BaseViewHolder, item: Pay.Label) {
        holder.setText(R.id.tv_item_order_cancel_reason, item.content)
        holder.setImageResource(R.id.iv_item_order_cancel_reason, if (item.isSelect) R.mipmap.ic_address_check else R.mipmap.ic_address_uncheck)

    }

}
