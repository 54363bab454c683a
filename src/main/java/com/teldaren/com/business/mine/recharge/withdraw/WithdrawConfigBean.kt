/*
 * Mutable holder for an icon resource, title, payment type, selected flag and recommendation text.
 */
package com.teldaren.com.business.mine.recharge.withdraw

data class WithdrawConfigBean(
    var iconRes: Int,
    var payTitle: String,
    var paymentType: Int,
    var isSelected: Boolean,
    var recommendTxt: String
)
