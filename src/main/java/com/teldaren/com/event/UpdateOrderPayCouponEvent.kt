/*
 * Immutable value pairing a possibly null coupon with an integer type code.
 */
package com.teldaren.com.event

import pblobby.HttpLobby

data class UpdateOrderPayCouponEvent(val couponInfo: HttpLobby.CouponInfo?, val type: Int)
