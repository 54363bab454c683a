package com.teldaren.com.business.order.project_voucher

import com.chad.library.adapter.base.entity.MultiItemEntity
import pblobby.HttpLobby

/** A group title row ("可用项目券（共3张）") */
const val PROJECT_VOUCHERS_TYPE_TITLE = 0

/** A project voucher that this order can use */
const val PROJECT_VOUCHERS_TYPE_DATA = 1

/** A project voucher that this order cannot use, with the reason in hint */
const val PROJECT_VOUCHERS_TYPE_DATA_CANNOT = 2

/**
 * One row of the project voucher list: a title (data null, hint the title text) or a voucher.
 */
class ProjectVouchersBean(val data: HttpLobby.CouponInfo?, val type: Int, val hint: String) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
