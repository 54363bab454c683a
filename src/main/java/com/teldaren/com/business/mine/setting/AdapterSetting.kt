/*
 * Shows each SettingBean's title in an item_setting row, starting from the list passed to the
 * constructor.
 */
package com.teldaren.com.business.mine.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class AdapterSetting(date: MutableList<SettingBean>) : BaseQuickAdapter<SettingBean, BaseViewHolder>(R.layout.item_setting,date) {
    override fun convert(holder: BaseViewHolder, item: SettingBean) {
        holder.setText(R.id.tv_item_setting_title,item.title)
    }
}
