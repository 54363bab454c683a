package com.teldaren.com.business.main.basics

/**
 * 订单Tab选中角标
 */
data class MainOrderTabIndexEvent(val index: Int)
