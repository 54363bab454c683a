/*
 * Binds each CashAgreement to one item_agreement row by putting its name into tv_item. The adapter
 * keeps no state of its own.
 */
package com.teldaren.com.business.mine.recharge.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import pblobby.HttpLobby

/**
 * The withdrawal agreements, one name a row.
 */
class WithdrawAgreementAdapter : BaseQuickAdapter<HttpLobby.CashAgreement, BaseViewHolder>(R.layout.item_agreement) {
    override fun convert(holder: BaseViewHolder, item: HttpLobby.CashAgreement) {
        holder.setText(R.id.tv_item, item.name)
    }
}
