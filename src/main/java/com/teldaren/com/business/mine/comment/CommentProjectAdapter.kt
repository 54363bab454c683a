/*
 * Binds one Pay.CommonProd per row: the product name, the quantity prefixed with "X ", and the
 * line total num × price formatted by getShowAmount behind a yen sign. For example, num 2 at price
 * 1500 is shown as getShowAmount(3000).
 */
package com.teldaren.com.business.mine.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pbpay.Pay

class CommentProjectAdapter :
    BaseQuickAdapter<Pay.CommonProd, BaseViewHolder>(R.layout.item_comment_project) {

    override fun convert(holder: BaseViewHolder, item: Pay.CommonProd) {
        holder.setText(R.id.comment_type, item.prodName)
            .setText(R.id.comment_num, "X ${item.num}")
            .setText(
                R.id.comment_money,
                "¥ ${TextConversionHelper.getInstance().getShowAmount(item.num * item.price)}"
            )
    }
}
