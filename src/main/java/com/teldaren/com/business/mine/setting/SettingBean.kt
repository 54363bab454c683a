package com.teldaren.com.business.mine.setting

/**
 * One settings row: type holds a SettingType ordinal, and title holds the displayed text.
 */
data class SettingBean(val type: Int,val title:String)
