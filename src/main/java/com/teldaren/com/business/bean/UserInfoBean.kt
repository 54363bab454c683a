/*
 * User session and profile record; enterStatus is the only mutable field.
 */
package com.teldaren.com.business.bean

data class UserInfoBean(
    val accessToken: String, val uid:Long, val nick: String, val head: String,
    val phone: String, var enterStatus: Int, val coupon_money: Int
) {
}
