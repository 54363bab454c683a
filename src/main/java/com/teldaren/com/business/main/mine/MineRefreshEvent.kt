/*
 * Data holder with one flag, needRefresh; equality compares only that flag.
 */
package com.teldaren.com.business.main.mine

data class MineRefreshEvent(val needRefresh: Boolean)
