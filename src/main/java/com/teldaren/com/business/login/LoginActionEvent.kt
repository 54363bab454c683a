package com.teldaren.com.business.login

/**
 * @param isShouldClose 是否需要关闭
 */
data class LoginActionEvent(val isShouldClose: Boolean)
