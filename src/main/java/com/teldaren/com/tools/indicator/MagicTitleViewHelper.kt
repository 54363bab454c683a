/*
 * Builds the title views for MagicIndicator tabs, one view per tab index, with the label read from
 * titles[index]. The simple variant sets the text size in dp and the normal and selected colors,
 * and attaches a click listener only if one is supplied. The clip variant uses fixed text and clip
 * colors, and its click handler moves the given ViewPager to that tab's index. An index outside
 * the titles list throws when the text is read.
 */
package com.teldaren.com.tools.indicator

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

object MagicTitleViewHelper {

    fun buildSimplePagerTitleView(context: Context, titles: List<String>, titleSize: Float, normalColor: Int = Color.parseColor("#333333"), selectColor: Int = Color.parseColor("#FFFFFF"), index: Int, onClick: View.OnClickListener? = null): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.apply {
            text = titles[index]
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)
            setNormalColor(normalColor)
            setSelectedColor(selectColor)
            if (null != onClick) {
                setOnClickListener(onClick)
            }
        }
        return simplePagerTitleView
    }

    /**
     * The click switches the pager directly, so the caller doesn't need to pass a listener for
     * this variant.
     */
    fun buildClipPagerTitleView(context: Context, titles: List<String>, index: Int, viewPager: ViewPager): IPagerTitleView {
        val clipPagerTitleView = ClipPagerTitleView(context)
        clipPagerTitleView.apply {
            text = titles[index]
            setTextColor(Color.parseColor("#e94220"))
            setClipColor(Color.WHITE)
            setOnClickListener {
                viewPager.currentItem = index
            }
        }
        return clipPagerTitleView
    }

}
