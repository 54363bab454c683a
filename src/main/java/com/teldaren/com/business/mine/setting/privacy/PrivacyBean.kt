/*
 * Holds one row of the privacy list. itemType picks the row layout from the four companion
 * constants, and every other field has a default, so LINE rows need only itemType.
 */
package com.teldaren.com.business.mine.setting.privacy

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.teldaren.com.R

class PrivacyBean(
        override val itemType: Int,
        var type: Int = 0,
        var icon: Int = 0,
        var title: String = "",
        var rightContent: String = "",
        var isOpenSwitch: Boolean = false,
        var bottomContent: String = "",
        var explain: String = "",
        var showIcon: Boolean = true,
        var rightColor: Int = R.color.black
) : MultiItemEntity {
    companion object {
        const val COMMON = 1    //普通分组
        const val SWITCH = 2    //带开关的分组
        const val EXPLAIN = 3   //说明
        const val LINE = 4      //分隔线
    }
}
