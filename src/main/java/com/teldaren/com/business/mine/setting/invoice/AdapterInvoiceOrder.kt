/*
 * Renders each invoice order row: it sets the date, technician nick, grade, status text and
 * formatted total price, and loads the technician head image with a default picture for both
 * placeholder and error. It then gives each row its own nested project list, and tapping any
 * project opens the details of that row's order. Swiping is switched off on every bound row.
 */
package com.teldaren.com.business.mine.setting.invoice

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.main.main_order.MainOrderProjectListAdapter
import com.teldaren.com.route.toOrderDetails
import pbpay.Pay

class  AdapterInvoiceOrder(data: MutableList<Pay.InvoiceOrderItem>) : BaseQuickAdapter<Pay.InvoiceOrderItem, BaseViewHolder>
(R.layout.item_invoice_order, data) {

    /**
     * 侧滑布局
     */
    private var swipeLayout : SwipeLayout? = null

    override fun convert(holder: BaseViewHolder, item: Pay.InvoiceOrderItem) {
        holder.setText(R.id.tvDate, "日期："+item.date)
        holder.setText(R.id.tvTecName, item.tecNick)
        // The sum price goes through the shared amount formatter and gets a ¥ prefix, the same way
        // the invoice record list formats its amounts.
        holder.setText(R.id.tvTotalPrice, "¥${TextConversionHelper.getInstance().getShowAmount(item.sumPrice)}")
        holder.setText(R.id.tvTecGrade, item.grade)
        holder.setText(R.id.tvOrderStatus, item.statusMsg)


        GlideUtils.getInstance().loadPictures(
                context, holder.getView(R.id.ivHead), item.tecHead, R.mipmap.pic_default_head
                , R.mipmap.pic_default_head, ToolSize.dp2Px(context, 10f))


        val rv_project = holder.getView<RecyclerView>(R.id.rvProjectList)
        // Each bind builds a new nested adapter and layout manager, replacing whatever the
        // recycled RecyclerView showed for an earlier item.
        val adapter = MainOrderProjectListAdapter(R.layout.item_order_project_list, item.explainOrderListList)
        rv_project.adapter = adapter
        rv_project.layoutManager = LinearLayoutManager(context)

        // The listener captures this item's oid, so any project in the nested list opens the same
        // order. The cast requires the adapter's context to be a FragmentActivity; any other
        // context throws ClassCastException.
        adapter.setOnItemClickListener { adapter, view, position ->
            toOrderDetails(context as FragmentActivity, item.oid)
        }

        /**
         * 禁用item侧滑
         */
        swipeLayout = holder.getView<SwipeLayout>(R.id.swipeLayout)
        // The field is overwritten on each bind, so it only ever refers to the most recently bound
        // row. Disabling happens for every row so recycled views stay unswipeable.
        swipeLayout?.setSwipeEnabled(false)
    }
}
