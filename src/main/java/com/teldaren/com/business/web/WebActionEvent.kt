/*
 * EventBus message asking WebBrowserActivity to act; only WEB_ACTION_CLOSE is handled.
 */
package com.teldaren.com.business.web

const val WEB_ACTION_CLOSE = 1

data class WebActionEvent(val type: Int)
