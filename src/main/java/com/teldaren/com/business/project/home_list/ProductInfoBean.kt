/*
 * Bundles a product's protobuf info with its coupon flags and coupon amount.
 */
package com.teldaren.com.business.project.home_list

import pblobby.HttpLobby

data class ProductInfoBean(
    val info: HttpLobby.ProductInfo,
    val hasProjectCoupon: Boolean,   //是否有项目券
    val hasCoupon: Boolean, //是否有优惠券
    val couponMoney: Int  //优惠券金额
)
