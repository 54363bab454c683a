/*
 * Binds HttpLobby.TecItem rows through the TecAdapter base with its layout: avatar, nickname, a
 * status icon, completed order count and distance text.
 */
package com.teldaren.com.business.main.basics.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.main.basics.base.TecAdapter
import pblobby.HttpLobby

class AdapterDndjTec : TecAdapter(R.layout.item_home_support_tec) {
    override fun convert(helper: BaseViewHolder, item: HttpLobby.TecItem) {
        GlideUtils.getInstance().loadPictures(context, helper.getView<ImageView>(R.id.ivHead), item.head, R.mipmap.pic_default_head, R.mipmap.pic_default_head, 14)
        helper.setText(R.id.tv_item_support_tec_nick, item.nick)
        // Statuses 0, 1 and 2 each show their own icon and make the icon visible. Any other value
        // hides it. Because every branch sets visibility, a recycled row never keeps the previous
        // item's icon state.
        when (item.status) {
            0 -> {
                helper.setGone(R.id.iv_item_support_tec_status, false)
                helper.setImageResource(R.id.iv_item_support_tec_status, R.mipmap.iv_technician_status_0)
            }
            1 -> {
                helper.setGone(R.id.iv_item_support_tec_status, false)
                helper.setImageResource(R.id.iv_item_support_tec_status, R.mipmap.iv_technician_status_1)
            }
            2 -> {
                helper.setGone(R.id.iv_item_support_tec_status, false)
                helper.setImageResource(R.id.iv_item_support_tec_status, R.mipmap.iv_technician_status_2)
            }
            else -> {
                helper.setGone(R.id.iv_item_support_tec_status, true)
            }
        }

        // For example, orderNum 120 shows "已服务：120单".
        helper.setText(R.id.tv_item_support_time, "已服务：${item.orderNum}单")
        // The distance is shown exactly as the item provides it, with no formatting here.
        helper.setText(R.id.tv_item_support_distances, item.distance)
    }
}
