/*
 * Binds each Pay.RechargeOrderInfo to a BalanceRecordView row with four columns: paid amount,
 * bonus amount, status and pay time. TextConversionHelper formats both amounts for display.
 */
package com.teldaren.com.business.mine.recharge.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper

import pbpay.Pay

class BalanceRecordAdapter : BaseQuickAdapter<Pay.RechargeOrderInfo, BaseViewHolder>(R.layout.item_balance_record) {
    override fun convert(holder: BaseViewHolder, item: Pay.RechargeOrderInfo) {
        val recordView = holder.getView<BalanceRecordView>(R.id.record_view)
        recordView.setTextSize(13f, 13f, 13f, 13f)
        // A payStatus of 1 shows "成功" and any other value shows "失败".
        recordView.setText(
            TextConversionHelper.getInstance().getShowAmount(item.payMoney),
            TextConversionHelper.getInstance().getShowAmount(item.give),
            if (item.payStatus == 1) "成功" else "失败",
            item.payTime
        )
        // All four colours are set on every bind, so a reused row cannot keep the status colour
        // from an earlier item.
        recordView.setItem1Color(R.color.black)
        recordView.setItem2Color(R.color.black)
        recordView.setItem3Color(if (item.payStatus == 1) R.color.c_5CC44B else R.color.c_FF0A33)
        recordView.setItem4Color(R.color.black)
    }
}
