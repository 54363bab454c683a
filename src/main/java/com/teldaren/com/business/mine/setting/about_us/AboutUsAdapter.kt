/*
 * Binds each AboutUsBean to an item_about_us row and shows only its title; the screen's click
 * handler reads the URL, not this adapter.
 */
package com.teldaren.com.business.mine.setting.about_us

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class AboutUsAdapter(data: MutableList<AboutUsBean>) :
    BaseQuickAdapter<AboutUsBean, BaseViewHolder>(R.layout.item_about_us, data) {

    override fun convert(holder: BaseViewHolder, item: AboutUsBean) {
        holder.setText(R.id.tv_item_about_us, item.title)
    }
}
