/*
 * Binds each Pay.PayCfg into a payment-method row with an icon chosen by payType, the pay name,
 * and a checkbox that mirrors isSelect.
 */
package com.teldaren.com.business.mine.recharge.balance

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

import pbpay.Pay

class BalancePayConfigAdapter() : BaseQuickAdapter<Pay.PayCfg, BaseViewHolder>(R.layout.item_balance_pay_config) {

    override fun convert(holder: BaseViewHolder, item: Pay.PayCfg) {
        val payIcon = holder.getView<ImageView>(R.id.pay_icon)
        val payCheck = holder.getView<AppCompatCheckBox>(R.id.pay_check)

        // Only payType 1 gets the wx icon; every other value, unknown ones included, gets the ali
        // icon.
        payIcon.setImageResource(if (item.payType == 1) R.mipmap.ic_pay_wx else R.mipmap.ic_pay_ali)
        holder.setText(R.id.pay_txt, item.payName)

        // The checked state comes only from the item, so changing the selection means updating
        // isSelect and rebinding.
        payCheck.isChecked = item.isSelect
    }

}
