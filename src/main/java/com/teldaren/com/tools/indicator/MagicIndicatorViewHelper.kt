/*
 * Creates a WrapPagerIndicator for the wrap tab bars from a fill colour, paddings in pixels and an
 * optional corner radius.
 */
package com.teldaren.com.tools.indicator

import android.content.Context
import androidx.annotation.ColorInt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

object MagicIndicatorViewHelper {

    fun buildWrapIndicator(
        context: Context,
        @ColorInt fillColor : Int,
        verticalPadding: Int,
        horizontalPadding: Int,
        roundRadius : Float?
    ): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        indicator.setFillColor(fillColor)
        indicator.verticalPadding = verticalPadding
        indicator.horizontalPadding = horizontalPadding
        // A null radius leaves the indicator's own default radius unchanged.
        roundRadius?.let { indicator.roundRadius = it }
        return indicator
    }
}
