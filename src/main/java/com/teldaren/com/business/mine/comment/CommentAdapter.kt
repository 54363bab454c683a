/*
 * Binds each Pay.CommonItem order into an item_comment card: date, technician avatar, nickname and
 * grade, a nested product list, the total and an action label. The type field, set through
 * setType, chooses between two modes. One is the pending-review mode, with the order info hidden.
 * The other is the reviewed mode, which shows the stored star rating, tags, content and comment
 * time.
 */
package com.teldaren.com.business.mine.comment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.widget.order.OrderInfoView
import pbpay.Pay

class CommentAdapter : BaseQuickAdapter<Pay.CommonItem, BaseViewHolder>(R.layout.item_comment) {

    /**
     * Judging by the labels in convert, 1 means not yet reviewed and 2 means already reviewed. Any
     * other value sets neither the action text nor the order-info visibility.
     */
    private var type = 1

    override fun convert(holder: BaseViewHolder, item: Pay.CommonItem) {
        holder.setText(R.id.comment_date, "日期：${item.orderTime}")
        val ivAvatar = holder.getView<ImageView>(R.id.comment_head)
        // The default head picture fills both fallback image arguments, and 10dp is passed
        // converted to pixels.
        GlideUtils.getInstance().loadPictures(
            context, ivAvatar, item.tecHead,
            R.mipmap.pic_default_head, R.mipmap.pic_default_head,
            ToolSize.dp2Px(context, 10f)
        )
        holder.setText(R.id.comment_nick, item.tecNick)
        holder.setText(
            R.id.comment_score,
            TextConversionHelper.getInstance().getTechnicianGrade(item.tecGrade)
        )

        val orderRecyclerView: RecyclerView = holder.getView<RecyclerView>(R.id.comment_type_recyclerview)
        // A new layout manager and CommentProjectAdapter are built on every bind, so a recycled
        // row shows only the current order's products.
        orderRecyclerView.layoutManager = LinearLayoutManager(orderRecyclerView.context)
        val prodAdapter = CommentProjectAdapter()
        prodAdapter.setList(item.prodsList)
        orderRecyclerView.adapter = prodAdapter

        holder.setText(
            R.id.comment_total,
            "¥ " + TextConversionHelper.getInstance().getShowAmount(item.sumPrice)
        )

        val orderView = holder.getView<OrderInfoView>(R.id.comment_order_info)
        // Holders are recycled, so each branch sets both the label and the order-info visibility,
        // overwriting whatever the previous item left.
        when (type) {
            1 -> {
                holder.setText(R.id.comment_evaluate, "去评价")
                orderView.visibility = View.GONE
            }
            2 -> {
                holder.setText(R.id.comment_evaluate, "再次购买")
                orderView.visibility = View.VISIBLE
                orderView.setData(
                    TextConversionHelper.getInstance().getOrderGradeStar(item.grade),
                    item.tagsList,
                    item.content,
                    item.commonTime
                )

            }
        }

    }

    /**
     * Only rows bound after this call use the new type, because rows already on screen are not
     * rebound here.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
