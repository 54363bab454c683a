/*
 * Binds one withdrawal record to a list row: a payment-method label, the application time, the
 * amount with a yuan prefix, and a status text colored by outcome.
 */
package com.teldaren.com.business.mine.recharge.withdraw.record

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pblobby.HttpLobby

class WithdrawRecordAdapter : BaseQuickAdapter<HttpLobby.CashWithdrawRecord, BaseViewHolder>(R.layout.item_withdraw_record) {
    override fun convert(holder: BaseViewHolder, item: HttpLobby.CashWithdrawRecord) {
        holder.setText(R.id.name,  //1-支付宝 2银行卡
            when (item.paymentType) {
                // Type 1 shows only the account number in brackets, and type 2 puts the bank name
                // before it. Any other type leaves the label empty.
                1 -> "支付宝（" + item.accountNumber + "）"
                2 -> "银行卡（" + item.bankName + " " + item.accountNumber + "）"
                else -> ""
            })
        holder.setText(R.id.date, item.applyTime)
        // The shown amount is whatever TextConversionHelper.getShowAmount makes of withdrawAmount,
        // not the raw field.
        holder.setText(R.id.money, "¥ " + TextConversionHelper.getInstance().getShowAmount(item.withdrawAmount))
        val textView = holder.getView<TextView>(R.id.status)
        when (item.status) {//状态（4--失败；5--成功；其余--审核中）
            // Each branch sets both the text and the color because row views are recycled. A row
            // must not keep the color of the record it showed before.
            4 -> {
                textView.text = "失败"
                textView.setTextColor(ContextCompat.getColor(context, R.color.c_FF0A33))
            }
            5 -> {
                textView.text = "成功"
                textView.setTextColor(ContextCompat.getColor(context, R.color.c_5CC44B))
            }
            else -> {
                textView.text = "审核中"
                textView.setTextColor(ContextCompat.getColor(context, R.color.c_FE5E10))
            }
        }
    }
}
