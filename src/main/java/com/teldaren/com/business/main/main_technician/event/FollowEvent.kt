package com.teldaren.com.business.main.main_technician.event

/**
 * Describe : 处理不同地方关注状态同步
 */
data class FollowEvent(val uid: Long, val isFollow: Boolean)
