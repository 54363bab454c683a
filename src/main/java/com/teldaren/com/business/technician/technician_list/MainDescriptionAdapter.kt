/*
 * Binds each string in the list to the single label of an item layout, and gives every label the
 * same green text colour and rounded background whatever its content, through BaseQuickAdapter's
 * convert callback.
 */
package com.teldaren.com.business.technician.technician_list

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class MainDescriptionAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mian_description, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_item_label_main_description)
            .run {
                text = item
                setTextColor(ContextCompat.getColor(this@MainDescriptionAdapter.context, R.color.c_5CC44B))
                setBackgroundResource(R.drawable.bg_4r_5cc44b)
            }
    }
}
