/*
 * Binds each Pay.OrderExplain to one cell of the horizontal list that AdapterDndjOrder builds for
 * orders with more than one entry, showing the product picture and a combined name-and-count
 * label.
 */
package com.teldaren.com.business.main.basics.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import pbpay.Pay

class AdapterDndjOrderProject(data: MutableList<Pay.OrderExplain>) : BaseQuickAdapter<Pay.OrderExplain, BaseViewHolder>(R.layout.item_dndj_order_project, data) {
    override fun convert(holder: BaseViewHolder, item: Pay.OrderExplain) {
        GlideUtils.getInstance().loadPictures(context, holder.getView<ImageView>(R.id.iv_item_dndj_order_project), item.prodPic, R.mipmap.ic_default_empty, R.mipmap.ic_default_empty, 12F.dp2px())
        // A product named "Tea" with payNum 2 shows "Tea x2".
        holder.setText(R.id.tv_item_dndj_order_project, "${item.prodName} x${item.payNum}")
    }
}
