/*
 * Binds each PermissionBean into the item_permission layout, putting its title and hint into two
 * text views for the permission screen's list.
 */
package com.galnovo.base.tools.permission

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.R

class PermissionAdapter: BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.item_permission) {
    override fun convert(holder: BaseViewHolder, item: PermissionBean) {
        holder.getView<TextView>(R.id.title).text = item.title
        holder.getView<TextView>(R.id.hint).text = item.hint
    }
}
