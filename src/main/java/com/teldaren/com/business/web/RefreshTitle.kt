package com.teldaren.com.business.web

/**
 * 更新标题
 */
data class RefreshTitle(var title: String = "")
