/*
 * Binds each SettingsBean into an item_settings row by filling its one SuperTextView with the
 * bean's left icon, bold title and right-hand text.
 */
package com.teldaren.com.business.mine.basic.adapter

import android.annotation.SuppressLint
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.mine.basic.bean.SettingsBean

class AdapterSettings :
    BaseQuickAdapter<SettingsBean, BaseViewHolder>(R.layout.item_settings) {
    /**
     * The chained setters return a value that is dropped here, and the suppression silences the
     * lint check for unused results.
     */
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: SettingsBean) {
        val superTextView = holder.getView<SuperTextView>(R.id.item_text)
        superTextView
            .setLeftIcon(item.resIconLeft)
            .setLeftString(item.title)
            .setLeftTextIsBold(true)
            .setDividerLineType(0)
            .setRightString(item.resTxtRight)
    }
}
