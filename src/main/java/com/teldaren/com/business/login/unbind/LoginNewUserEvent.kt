/*
 * Immutable value pairing a new-user flag with an integer coupon amount.
 */
package com.teldaren.com.business.login.unbind

data class LoginNewUserEvent(val isNew: Boolean, val couponMoney: Int)
