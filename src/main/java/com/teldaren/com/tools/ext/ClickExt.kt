package com.teldaren.com.tools.ext

import android.view.View
import java.util.WeakHashMap

/**
 * Time of the last accepted click of each view.
 */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * True, and the click recorded, when at least interval ms have passed since the view's last
 * accepted click.
 */
private fun View.acceptClick(interval: Long): Boolean {
    val now = System.currentTimeMillis()
    val last = lastClickTimes[this]
    if (last != null && now - last < interval) return false
    lastClickTimes[this] = now
    return true
}

/**
 * Sets a click listener that drops taps coming within interval ms of the last accepted one.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    setOnClickListener { if (it.acceptClick(interval)) action(it) }
}

fun View.clickNoRepeat(interval: Long, listener: View.OnClickListener) {
    setOnClickListener { if (it.acceptClick(interval)) listener.onClick(it) }
}

/**
 * For use inside a click listener: runs the listener now, when isClick and the view's last
 * accepted click is at least interval ms ago.
 */
fun clickNoRepeat(view: View, interval: Long, isClick: Boolean, listener: View.OnClickListener) {
    if (isClick && view.acceptClick(interval)) listener.onClick(view)
}
