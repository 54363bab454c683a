/*
 * Binds one recharge option per row. The price and any bonus are formatted through
 * TextConversionHelper, and the row's activated state mirrors the item's isSelect flag. Selection
 * is only read here, so whatever toggles isSelect must refresh the adapter to restyle the rows.
 */
package com.teldaren.com.business.main.basics.mine.wallet

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pbpay.Pay

class BalanceConfigAdapter : BaseQuickAdapter<Pay.RechargeInfo, BaseViewHolder>(R.layout.item_balance_config) {
    override fun convert(holder: BaseViewHolder, item: Pay.RechargeInfo) {
        var config_root = holder.getView<View>(R.id.item_balance_root)
        var money_txt = holder.getView<TextView>(R.id.item_balance_money)
        var money_give_txt = holder.getView<TextView>(R.id.item_balance_money_give)

        money_txt.text = TextConversionHelper.getInstance().getShowAmount(item.price)

        // The bonus label appears only for a positive give amount, wrapped as 送…元. Zero hides it
        // with GONE, which also resets a recycled row that showed a bonus before.
        if (item.give > 0) {
            money_give_txt.visibility = View.VISIBLE
            val s = "送" + TextConversionHelper.getInstance().getShowAmount(item.give) + "元"
            money_give_txt.text = s
        } else {
            money_give_txt.visibility = View.GONE
        }
        // All three views get the same activated flag so any activated-state styling applies
        // across the whole row.
        config_root.isActivated = item.isSelect
        money_txt.isActivated = item.isSelect
        money_give_txt.isActivated = item.isSelect
    }

}
