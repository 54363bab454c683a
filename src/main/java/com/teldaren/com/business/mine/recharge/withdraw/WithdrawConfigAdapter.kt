/*
 * Binds each WithdrawConfigBean into one row of the payout list, setting the icon, title, checkbox
 * and recommendation text. Selection is drawn, not handled, here: the activity changes isSelected
 * and redraws the rows.
 */
package com.teldaren.com.business.mine.recharge.withdraw

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class WithdrawConfigAdapter : BaseQuickAdapter<WithdrawConfigBean, BaseViewHolder>(R.layout.item_withdraw_config) {
    override fun convert(holder: BaseViewHolder, item: WithdrawConfigBean) {
        val icon: ImageView = holder.getView(R.id.pay_icon)
        val check: AppCompatCheckBox = holder.getView(R.id.pay_check)
        val tv : TextView = holder.getView(R.id.pay_recommend_text)
        icon.setImageResource(item.iconRes)
        holder.setText(R.id.pay_txt,item.payTitle)
        // The checkbox mirrors isSelected, so a tap only shows after the activity updates the
        // flags and redraws.
        check.isChecked = item.isSelected
        // The title written here is replaced by recommendTxt on the next line.
        holder.setText(R.id.pay_recommend_text,item.payTitle)
        tv.text = item.recommendTxt
    }
}
