/*
 * Binds each recharge option into an item_balance_config row showing its formatted price, an
 * optional give amount, its selection state and a VIP badge. Selection is drawn only through
 * isActivated on the root and both texts, so the layout's state drawables decide the look and the
 * adapter just mirrors item.isSelect. On every bind, the badge compares UserConfig.userLv with the
 * option's vip level, and a channel check can hide it afterwards.
 */
package com.teldaren.com.business.mine.recharge.balance

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.tools.ChannelHelper

import pbpay.Pay

class BalanceConfigAdapter : BaseQuickAdapter<Pay.RechargeInfo, BaseViewHolder>(R.layout.item_balance_config) {
    override fun convert(holder: BaseViewHolder, item: Pay.RechargeInfo) {
        val balanceRoot = holder.getView<View>(R.id.item_balance_root)
        val balanceMoney = holder.getView<TextView>(R.id.item_balance_money)
        val balanceMoneyGive = holder.getView<TextView>(R.id.item_balance_money_give)

        balanceMoney.text = TextConversionHelper.getInstance().getShowAmount(item.price)

        // Rows are recycled, so both branches must set visibility. GONE also frees the space, so a
        // give of 0 or less leaves no blank line.
        if (item.give > 0) { // 是否显示赠送金额
            balanceMoneyGive.visibility = View.VISIBLE
            balanceMoneyGive.text = "\u9001" + TextConversionHelper.getInstance().getShowAmount(item.give) + "\u5143"
        } else {
            balanceMoneyGive.visibility = View.GONE
        }

        balanceRoot.isActivated = item.isSelect
        balanceMoney.isActivated = item.isSelect
        balanceMoneyGive.isActivated = item.isSelect

        val ivVip = holder.getView<ImageView>(R.id.iv_vip)
        // The badge shows only when the option needs a higher level than the user has. For
        // example, userLv 0 and vip 2 shows the svip icon, while userLv 2 and vip 2 hides it.
        if (UserConfig.userLv < item.vip) {
            ivVip.visibility = View.VISIBLE
            if (item.vip == 1) ivVip.setImageResource(R.mipmap.ic_vip)
            if (item.vip == 2) ivVip.setImageResource(R.mipmap.ic_svip)
        } else {
            ivVip.visibility = View.GONE
        }

        // This runs after the level check, so it overrides any badge shown above.
        if (ChannelHelper.getInstance().isOppoChannel) ivVip.visibility = View.GONE
    }
}
