/*
 * Binds each Pay.OrderItem to an order row showing its date, total, status, technician name, grade
 * and avatar, plus the products in the order. Before any colour sent with the item is applied, the
 * status text colour is reset to a cached layout default, so a recycled row never keeps the
 * previous item's colour. The order's explain list then picks one of three layouts by its size.
 * When the list has more than one entry, a nested horizontal AdapterDndjOrderProject is built on
 * each bind, and tapping any entry opens the order details for the row's oid.
 */
package com.teldaren.com.business.main.basics.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolList
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.route.toOrderDetails
import pbpay.Pay

class AdapterDndjOrder(data: MutableList<Pay.OrderItem>)
    : BaseQuickAdapter<Pay.OrderItem, BaseViewHolder>(R.layout.item_dndj_order, data) {
    override fun convert(helper: BaseViewHolder, item: Pay.OrderItem) {
        helper.setText(R.id.tvDate, item.date)
                .setText(R.id.tvTotalPrice, "¥ ${TextConversionHelper.getInstance().getShowAmount(item.sumPrice)}")
                .setText(R.id.tvOrderStatus, item.statusMsg)
                .setText(R.id.tvTecName, item.tecNick)

        // A recycled row first gets back the layout's status colour.
        val tvOrderStatus = helper.getView<TextView>(R.id.tvOrderStatus)
        // The tag is keyed by the view's own id. On the first bind it is empty, so the text
        // colours the layout gives at that moment are stored. Later binds read that stored value
        // instead of whatever colour an earlier item applied.
        val defaultStatusColors = tvOrderStatus.getTag(R.id.tvOrderStatus) as? ColorStateList
                ?: tvOrderStatus.textColors.also { tvOrderStatus.setTag(R.id.tvOrderStatus, it) }
        tvOrderStatus.setTextColor(defaultStatusColors)
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. The
        // exception is caught, so a bad value leaves the default colour from the line above in
        // place. A value such as "#FF0000" turns the status red.
        if (ToolText.isNotEmpty(item.statusMsgColor)) {
            try {
                helper.setTextColor(R.id.tvOrderStatus, Color.parseColor(item.statusMsgColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        helper.setText(R.id.tvTecGrade, TextConversionHelper.getInstance().getTechnicianGrade(item.grade))

        // The last argument is 10dp converted to pixels for the current context.
        GlideUtils.getInstance().loadPictures(context, helper.getView<ImageView>(R.id.ivHead), item.tecHead, R.mipmap.pic_default_head, R.mipmap.pic_default_head, ToolSize.dp2Px(context, 10F))
        val rvProjectList = helper.getView<RecyclerView>(R.id.rvProjectList)
        val tvProjectSize = helper.getView<TextView>(R.id.tv_projectlist_num)
        val clProDetailsSignal = helper.getView<ConstraintLayout>(R.id.clProject)
        // More than one item shows the horizontal list and count. Exactly one shows the
        // single-item block. An empty list hides all three views.
        if (ToolList.getSize(item.explainOrderListList) > 1) {
            rvProjectList.visibility = View.VISIBLE
            tvProjectSize.visibility = View.VISIBLE
            clProDetailsSignal.visibility = View.GONE
            // A new nested adapter is created on every bind and replaces any adapter the recycled
            // RecyclerView held before.
            val adapter = AdapterDndjOrderProject(item.explainOrderListList)
            rvProjectList.adapter = adapter
            rvProjectList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The clicked position is ignored: every entry opens the details of the parent order's
            // oid. This needs the adapter's context to be a FragmentActivity.
            adapter.setOnItemClickListener { adapter, view, position ->
                toOrderDetails(context as FragmentActivity, item.oid)
            }
            // For example, three entries show "共3项".
            tvProjectSize.text = "共${ToolList.getSize(item.explainOrderListList)}项"
        } else if (ToolList.isNotEmpty(item.explainOrderListList)) {
            // Only the first and only entry is read. It fills the single-item block with its
            // picture, name, unit price and a count such as "x2".
            val explain = item.getExplainOrderList(0)
            rvProjectList.visibility = View.GONE
            tvProjectSize.visibility = View.GONE
            clProDetailsSignal.visibility = View.VISIBLE
            GlideUtils.getInstance().loadPictures(context, helper.getView<ImageView>(R.id.iv_project), explain.prodPic, R.mipmap.ic_default_empty, R.mipmap.ic_default_empty, 12F.dp2px())
            helper.setText(R.id.tv_project_name, explain.prodName)
                    .setText(R.id.tv_project_price, "￥${TextConversionHelper.getInstance().getShowAmount(explain.prodSinglePrice)}")
                    .setText(R.id.tv_project_num, "x${explain.payNum}")
        } else {
            // This branch runs when the list has neither more than one entry nor passes the
            // non-empty check.
            rvProjectList.visibility = View.GONE
            tvProjectSize.visibility = View.GONE
            clProDetailsSignal.visibility = View.GONE
        }
    }
}
