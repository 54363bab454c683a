/*
 * Lists condition options and highlights the one whose type equals the shared
 * ChooseConditionType.type, showing its check icon and c_FE5E10 text; every other row hides the
 * icon and uses black text.
 */
package com.teldaren.com.business.technician.technician_find.choose_pop

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class AdapterChooseCondition(data: MutableList<ChoosePopBean>) :
    BaseQuickAdapter<ChoosePopBean, BaseViewHolder>(R.layout.item_choose_pop, data) {

    override fun convert(holder: BaseViewHolder, item: ChoosePopBean) {
        // The shared value is read only during binding, so after it changes the adapter must be
        // refreshed before the highlight moves.
        val show = ChooseConditionType.type == item.type
        holder.setGone(R.id.iv_item_pop_choose, !show)
        holder.setText(R.id.tv_item_pop_title, item.title)
        if (show) {
            holder.setTextColor(R.id.tv_item_pop_title, ContextCompat.getColor(context, R.color.c_FE5E10))
        } else {
            holder.setTextColor(R.id.tv_item_pop_title, ContextCompat.getColor(context, R.color.black))
        }
    }
}
