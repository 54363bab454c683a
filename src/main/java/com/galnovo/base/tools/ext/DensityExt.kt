package com.galnovo.base.tools.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * dp to pixels for the display density, rounded to the nearest pixel.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this.toFloat())

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * A solid shape of the colour resource with its own radius (in pixels) at each corner: top left,
 * top right, bottom right, bottom left.
 */
fun getShapeDrawable(
    @ColorRes colorId: Int,
    topLeft: Number,
    topRight: Number,
    bottomRight: Number,
    bottomLeft: Number
): Drawable = GradientDrawable().apply {
    setColor(ContextCompat.getColor(Utils.getApp(), colorId))
    val tl = topLeft.toFloat()
    val tr = topRight.toFloat()
    val br = bottomRight.toFloat()
    val bl = bottomLeft.toFloat()
    cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
}
