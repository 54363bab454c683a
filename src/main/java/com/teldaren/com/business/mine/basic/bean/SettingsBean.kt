/*
 * One settings row, whose right-hand text is mutable and defaults to empty.
 */
package com.teldaren.com.business.mine.basic.bean

data class SettingsBean(
    val id: Int,
    val resIconLeft: Int,
    val title: String,
    var resTxtRight: String = ""
)
