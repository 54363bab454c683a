/*
 * Binds one payment method per row from a PayConfigBean: icon, title, optional recommend badge and
 * the checkbox state. The check mark only reflects item.isSelected, so changing the chosen method
 * means updating the beans and refreshing the adapter.
 */
package com.teldaren.com.business.main.basics.mine.wallet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.mine.recharge.balance.PayConfigBean

class BalancePayConfigAdapter : BaseQuickAdapter<PayConfigBean, BaseViewHolder>(R.layout.item_balance_pay_config) {

    override fun convert(holder: BaseViewHolder, item: PayConfigBean) {
        val payIcon = holder.getView<ImageView>(R.id.pay_icon)
        val payRecommendIconView = holder.getView<ImageView>(R.id.pay_recommend_icon)
        val payCheckView = holder.getView<AppCompatCheckBox>(R.id.pay_check)
        val payRecommendTextView = holder.getView<TextView>(R.id.pay_recommend_text)

        payIcon.setImageResource(item.iconRes)
        holder.setText(R.id.pay_txt,item.payTitle)
        // Visibility is set in both branches because rows are recycled. Dropping one branch would
        // leave a badge from a previous item.
        payRecommendIconView.visibility = if (item.isRecommendIcon) View.VISIBLE else View.GONE
        // Set on every bind so a recycled checkbox never keeps the check of an earlier row.
        payCheckView.isChecked = item.isSelected

        holder.setText(R.id.pay_recommend_text, item.payTitle)
    }
}
