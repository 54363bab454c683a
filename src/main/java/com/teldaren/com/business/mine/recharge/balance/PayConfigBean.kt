/*
 * Mutable holder for one pay option's icon, title, way code, selection and recommend flag.
 */
package com.teldaren.com.business.mine.recharge.balance

data class PayConfigBean(
    var iconRes: Int,
    var payTitle: String,
    var payWay: Int,
    var isSelected: Boolean,
    var isRecommendIcon: Boolean
)
