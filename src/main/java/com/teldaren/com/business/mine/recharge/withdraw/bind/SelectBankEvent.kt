package com.teldaren.com.business.mine.recharge.withdraw.bind

/**
 * The bank chosen (or typed) on the bank selection screen.
 */
class SelectBankEvent(val bankName: String)
