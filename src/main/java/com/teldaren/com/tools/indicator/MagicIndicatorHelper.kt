/*
 * Builds MagicIndicator tab bars and attaches them to a MagicIndicator. Each function creates a
 * CommonNavigator whose anonymous adapter reports a tab count, makes one title view per index and
 * supplies the indicator, then installs that navigator on the given MagicIndicator. Title taps
 * either set a ViewPager or ViewPager2's current item or are passed to a caller callback. The
 * pager variants also bind the indicator to the pager. The two ViewPager2 variants return their
 * adapter, which reads the title and fragment lists each time it is asked, so callers can change
 * those lists and notify it.
 */
package com.teldaren.com.tools.indicator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galnovo.base.common.ui.indeicator.HXLinePagerIndicator
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.business.main.home.ViewPagerHelper2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

object MagicIndicatorHelper {

    /**
     * Builds a wrap-style tab bar whose tab count comes from titles alone. viewPager is optional:
     * when it is null, titles still render, but the click callback changes nothing and no pager is
     * bound.
     */
    fun initWarpMagicIndicator(
        context: Context,
        viewPager: ViewPager? = null,
        magicIndicator: MagicIndicator,
        titles: List<String>,
        titleSize: Float = 12f,
        @ColorInt normalColor: Int = Color.parseColor("#333333"),
        @ColorInt selectColor: Int = Color.parseColor("#FFFFFF"),
        @ColorInt fillColor: Int = Color.parseColor("#FE5E10"),
        horizontalPadding: Int = dp2px(34F),
    ) {
        val commonNavigator: CommonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MagicTitleViewHelper.buildSimplePagerTitleView(
                    context,
                    titles,
                    titleSize,
                    normalColor,
                    selectColor,
                    index
                ) {
                    // When viewPager is null, this assignment is skipped.
                    viewPager?.currentItem = index
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Vertical padding dp2px(6F) and corner radius dp2px(8F) are fixed here, while the
                // WithOutViewPager variant takes vertical padding as a parameter and uses
                // dp2px(6F) as the radius.
                return MagicIndicatorViewHelper.buildWrapIndicator(
                    context,
                    fillColor,
                    dp2px(6F),
                    horizontalPadding,
                    dp2px(8F).toFloat()
                )

            }
        }
        // Adjust mode makes the titles share the bar's width instead of scrolling, which suits a
        // short, fixed list of titles.
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        viewPager?.apply {
            // Connects the pager's scroll and selection events to the indicator, so swiping moves
            // the highlight.
            ViewPagerHelper.bind(magicIndicator, this);
        }
    }

    /**
     * Builds the same wrap tab bar with no pager. A tap reports only the tapped index to onSelect,
     * so the caller must switch content itself; when onSelect is null, the tap callback does
     * nothing.
     */
    fun initWarpMagicIndicatorWithOutViewPager(
        context: Context,
        magicIndicator: MagicIndicator,
        titles: List<String>,
        titleSize: Float = 12f,
        @ColorInt normalColor: Int = Color.parseColor("#333333"),
        @ColorInt selectColor: Int = Color.parseColor("#FFFFFF"),
        @ColorInt fillColor: Int = Color.parseColor("#FE5E10"),
        horizontalPadding: Int = dp2px(34F),
        verticalPadding: Int = dp2px(2F),
        onSelect: ((Int) -> Unit)? = null
    ) {
        val commonNavigator: CommonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MagicTitleViewHelper.buildSimplePagerTitleView(
                    context,
                    titles,
                    titleSize,
                    normalColor,
                    selectColor,
                    index
                ) {
                    onSelect?.invoke(index)
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return MagicIndicatorViewHelper.buildWrapIndicator(
                    context,
                    fillColor,
                    verticalPadding,
                    horizontalPadding,
                    dp2px(6F).toFloat()
                )

            }
        }
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
    }


    /**
     * Builds a ViewPager2 tab bar with clipping titles and a line indicator. Colours are hex
     * strings that are parsed with Color.parseColor inside each getTitleView and getIndicator
     * call, so a malformed string throws IllegalArgumentException when the tabs are built, not
     * when this function runs. textSize, indicatorWidth and indicatorHeight are in dip.
     */
    fun initMagicIndicator7(
        activity: Activity,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        fragments: List<Fragment>?,
        titles: List<String>,
        normalColor: String = "#000000",
        selectColor: String = "#FE5E10",
        textSize: Double = 15.0,   // dip
        indicatorColor: String = "#FE5E10",
        indicatorWidth: Double = 30.0,
        indicatorHeight: Double = 3.0,
        isNormalBold :Boolean=true
    ): CommonNavigatorAdapter {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator: CommonNavigator = CommonNavigator(activity)
        commonNavigator.isAdjustMode = true
        val commonNavigatorAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The tab count follows fragments, not titles: a null list gives zero tabs.
                    // titles must hold at least fragments.size entries, or titles[index] throws
                    // IndexOutOfBoundsException.
                    return fragments?.size ?: 0
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val clipPagerTitleView = ClipPagerTitleView(context)
                    clipPagerTitleView.text = titles[index]
                    clipPagerTitleView.setNormalBold(isNormalBold)
                    // Converts dip to pixels: at a screen density of 2.0, the default of 15.0 dip
                    // becomes 30.
                    clipPagerTitleView.textSize = UIUtil.dip2px(context, textSize)
                    clipPagerTitleView.textColor = Color.parseColor(normalColor)
                    // normalColor applies to unselected titles and selectColor to the selected
                    // one.
                    clipPagerTitleView.clipColor = Color.parseColor(selectColor)
                    clipPagerTitleView.setOnClickListener { view: View? ->
                        viewPager.currentItem = index
                    }
                    return clipPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = HXLinePagerIndicator(context)
                    indicator.setMode(2)
                    indicator.setColor(indicatorColor)
                    // With the defaults, the line is 30 by 3 dip, which is 60 by 6 pixels at
                    // density 2.0, with 1 dip corners.
                    indicator.setLineHeight(UIUtil.dip2px(context, indicatorHeight))
                    indicator.setLineWidth(UIUtil.dip2px(context, indicatorWidth))
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1.0))
                    // The start and end edges get different curves: one accelerates, and the other
                    // decelerates with a factor of 2.0.
                    indicator.setStartInterpolator(AccelerateInterpolator())
                    indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                    return indicator
                }


            }
        // The adapter is set on the navigator before the navigator goes on the MagicIndicator, so
        // the title views can be built when it attaches.
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper2.bind(magicIndicator, viewPager)
        // Keeps one page on each side of the current one created.
        viewPager.offscreenPageLimit = 1
        // Jumps to the first page without a smooth-scroll animation.
        viewPager.setCurrentItem(0, false)
        // Returned so the caller can call notifyDataSetChanged after editing the fragment or title
        // lists.
        return commonNavigatorAdapter
    }


    /**
     * Works like initMagicIndicator7, except the text size (15 dip) and the colours (#000000
     * unselected, #FE5E10 selected) are fixed, and bold is left at ClipPagerTitleView's default.
     * Only the indicator line is configurable, and the same fragments and titles size rule
     * applies.
     */
    fun initMagicIndicatorLine(
        activity: Activity,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        fragments: List<Fragment>?,
        titles: List<String>,
        indicatorColor: String = "#FE5E10",
        indicatorWidth: Double = 30.0,
        indicatorHeight: Double = 3.0
    ): CommonNavigatorAdapter {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator: CommonNavigator = CommonNavigator(activity)
        commonNavigator.isAdjustMode = true
        val commonNavigatorAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return fragments?.size ?: 0
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val clipPagerTitleView = ClipPagerTitleView(context)
                    clipPagerTitleView.text = titles[index]
                    clipPagerTitleView.textSize = UIUtil.dip2px(context, 15.0)
                    clipPagerTitleView.textColor = Color.parseColor("#000000")
                    clipPagerTitleView.clipColor = Color.parseColor("#FE5E10")
                    clipPagerTitleView.setOnClickListener { view: View? ->
                        viewPager.currentItem = index
                    }
                    return clipPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = HXLinePagerIndicator(context)
                    indicator.setMode(2)
                    indicator.setColor(indicatorColor)
                    indicator.setLineHeight(UIUtil.dip2px(context, indicatorHeight))
                    indicator.setLineWidth(UIUtil.dip2px(context, indicatorWidth))
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1.0))
                    indicator.setStartInterpolator(AccelerateInterpolator())
                    indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                    return indicator
                }


            }
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper2.bind(magicIndicator, viewPager)
        viewPager.offscreenPageLimit = 1
        viewPager.setCurrentItem(0, false)
        return commonNavigatorAdapter
    }
}
