/*
 * Extension helpers that set up common Android views: a RecyclerView, a SwipeRefreshLayout,
 * Toolbars, fragment pagers, keyboard hiding, and click throttling. The MagicIndicator binders
 * build a CommonNavigatorAdapter that supplies one title view per tab and a single indicator. They
 * then forward every ViewPager or ViewPager2 scroll and selection callback to the indicator so the
 * strip follows the pages. In every binder the tab count comes from mDataList when it is
 * non-empty, and from mStringList otherwise, but title text is always read from mStringList. The
 * two click throttles keep their state in the top-level lastClickTime and lastClickTime2 stamps,
 * each shared by every view registered through that function.
 */
package com.galnovo.base.common.kt

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.galnovo.base.R
import com.galnovo.base.common.ui.indeicator.HXLinePagerIndicator
import com.galnovo.base.common.ui.indeicator.ScaleTransitionPagerTitleView
import com.galnovo.base.tools.tool.ToolList
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BgPicPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.BgPicSimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * One stamp for every view registered through clickNoRepeat, so a click on one view blocks clicks
 * on all the others for the interval. Zero means no click has passed yet, so the first click
 * always goes through.
 */
var lastClickTime: Long = 0L
/**
 * Kept apart from lastClickTime so clickNoRepeat2 views do not block, and are not blocked by,
 * clickNoRepeat views. All clickNoRepeat2 views still share this one stamp.
 */
var lastClickTime2: Long = 0L


/**
 *@function name = RecyclerView.init
 *入参 ( layoutManger,bindAdapter,isScroll)
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    // Sets the layout manager before the adapter, so the adapter is attached to a list that
    // already knows how to lay out its items.
    layoutManager = layoutManger
    // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
    // relayout of itself on item changes.
    setHasFixedSize(true)
    adapter = bindAdapter
    // With isScroll false, nested scrolling is off and the list does not join a parent's nested
    // scroll. The view is returned so calls can be chained.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * @function name = SwipeRefreshLayout.init
 * 入参 (onRefreshListener)
 */
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setOnRefreshListener {
        onRefreshListener()
    }
    // The refresh spinner gets one colour, the white resource, resolved against this layout's own
    // context.
    setColorSchemeColors(ContextCompat.getColor(this.context, R.color.white))
}

/**
 * @function name = Toolbar.init
 * 入参 (titleStr)
 */
fun Toolbar.init(titleStr: String = ""): Toolbar {
    // The colour is resolved through the application from Utils.getApp(), not through the
    // toolbar's context.
    this.setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.white))
    this.title = titleStr
    return this
}

/**
 * @function name = Toolbar.initClose
 * 入参 (titleStr,backImg,onBack)
 */
fun Toolbar.initClose(
    titleStr: String = "",
    backImg: Int? = null,
    onBack: Toolbar.() -> Unit
): Toolbar {
    // Pushes the toolbar below the status bar by adding its height to the top margin, only when
    // the params carry margins. Each call adds the height again, so two calls on one toolbar shift
    // it by two heights.
    if(this.layoutParams is ViewGroup.MarginLayoutParams){
        (this.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin += ToolStatusBar.getStatusHeight(Utils.getApp())
        }
    }
    // The title is parsed as HTML, so markup in titleStr is shown styled and entities are decoded.
    this.title = Html.fromHtml(titleStr)
    // The navigation icon is replaced only when a resource id is passed; with null, whatever icon
    // the toolbar already has is kept.
    backImg?.let {
        setNavigationIcon(it)
    }
    // onBack runs with the toolbar as its receiver, so the caller can touch the toolbar directly
    // inside the block.
    this.setNavigationOnClickListener {
        onBack()
    }
    return this
}

/**
 * @function name = MagicIndicator.bindViewPager
 * 入参 (viewPager2,mDataList,mStringList,titleNormalColor,titleSelectedColor,lineColor,size,isFillLine,isGradient,isAdjustMode,dividerWidth,dividerHeight,isChange,action)
 */
fun MagicIndicator.bindViewPager(
    viewPager2: ViewPager,
    mDataList: ArrayList<String> = ArrayList(),
    mStringList: ArrayList<String> = ArrayList(),
    titleNormalColor: String = "#FF9e9ca3",
    titleSelectedColor: String = "#FF14062F",
    lineColor: String = "#FF14062F",
    size: Float = 20f,
    isFillLine: Boolean = false,
    isGradient: Boolean = false,
    isAdjustMode: Boolean = false,
    dividerWidth: Double = 25.0,
    dividerHeight: Double = 5.0,
    isChange: Boolean = true,
    action: (Int) -> Unit = {}
) {
    // The navigator is built on the application context. isAdjustMode is applied before the
    // adapter is attached.
    var commonNavigator = CommonNavigator(this.context.applicationContext)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // Example: mDataList of 3 items gives 3 tabs even if mStringList is longer. Titles
            // still come from mStringList[index], so mStringList needs at least as many entries as
            // this count.
            return if (mDataList.size != 0) {
                mDataList.size
            } else {
                mStringList.size
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // isChange picks the scaling title with HTML text and the size argument. Otherwise a
            // ClipPagerTitleView is used, whose text is taken as-is and whose size is fixed.
            if (isChange) {
                var colorTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context.applicationContext)
                colorTransitionPagerTitleView.text = Html.fromHtml(mStringList[index])
                colorTransitionPagerTitleView.textSize =
                    size
                colorTransitionPagerTitleView.normalColor =
                    Color.parseColor(titleNormalColor)
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor(titleSelectedColor)
                // Clicking a different tab reaches action through onPageSelected once the pager
                // switches. Clicking the current tab calls action here.
                colorTransitionPagerTitleView.setOnClickListener {
                    // isSame is read before currentItem is assigned, because after the assignment
                    // the comparison would always be true.
                    val isSame = viewPager2.currentItem == index
                    viewPager2.currentItem = index
                    if (isSame) action(index)
                }
                return colorTransitionPagerTitleView
            } else {
                var colorTransitionPagerTitleView = ClipPagerTitleView(context)

                colorTransitionPagerTitleView.text = mStringList[index]
                colorTransitionPagerTitleView.setTextColor(Color.parseColor(titleNormalColor))
                colorTransitionPagerTitleView.setClipColor(Color.parseColor(titleSelectedColor))
                // Fixed at 15 dp converted to pixels for this view, so the size argument has no
                // effect on this branch.
                colorTransitionPagerTitleView.textSize = UIUtil.dip2px(context, 15.0).toFloat()
                colorTransitionPagerTitleView.setOnClickListener {
                    val isSame = viewPager2.currentItem == index
                    viewPager2.currentItem = index
                    if (isSame) action(index)
                }
                return colorTransitionPagerTitleView
            }

        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // The gradient indicator gets fixed-width line geometry but no setColors call here.
            // Example: on a density-3 screen, the 25 dp default width becomes about 75 px and the
            // 5 dp height about 15 px.
            if (isGradient) {
                var linePagerIndicator = HXLinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight =
                    UIUtil.dip2px(context.applicationContext,dividerHeight).toFloat()
                linePagerIndicator.lineWidth =
                    UIUtil.dip2px(context.applicationContext,dividerWidth).toFloat()
                linePagerIndicator.roundRadius =
                    UIUtil.dip2px(context.applicationContext,3.0).toFloat()
                // The start edge accelerates and the end edge decelerates at factor 2, so during a
                // swipe the two ends of the line move at different rates.
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                return linePagerIndicator
            } else {
                var indicator = LinePagerIndicator(context);
                // The fill-line style ignores dividerWidth, dividerHeight and lineColor. It uses a
                // fixed 29 dp height, a 16 dp radius and white, in the indicator's default mode.
                if (isFillLine) {

                    indicator.lineHeight = UIUtil.dip2px(context, 29.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 16.0).toFloat()
                    indicator.setColors(Color.WHITE);
                } else {
                    // MODE_EXACTLY makes lineWidth the fixed width of the line instead of
                    // following the title width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(context.applicationContext,dividerHeight).toFloat()
                    indicator.lineWidth =
                        UIUtil.dip2px(context.applicationContext,dividerWidth).toFloat()

                    indicator.roundRadius =
                        UIUtil.dip2px(context.applicationContext,3.0).toFloat()

                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(Color.parseColor(lineColor))
                }

                return indicator
            }
        }
    }
    // The navigator is attached before the pager listener is added, so the first forwarded
    // callback already has an indicator to move.
    navigator = commonNavigator
    viewPager2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // Each pager callback is passed straight on to the MagicIndicator, which drives both
            // the title colour changes and the indicator position.
            this@bindViewPager.onPageScrollStateChanged(state)

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager.onPageSelected(position)
            // Swipes and clicks on another tab reach action only through this call.
            action(position)
        }

    })

}

/**
 * @function name = MagicIndicator.bindViewPager
 * 入参 (mDataList,mStringList,titleNormalColor,titleSelectedColor,lineColor,dividerWidth,dividerHeight,titleSize,titleChange,action)
 */
fun MagicIndicator.bindViewPager(
    viewPager: ViewPager,
    mDataList: List<String> = ArrayList(),
    mStringList: List<String> = ArrayList(),
    titleNormalColor: String = "#8E9091",
    titleSelectedColor: String = "#FFFFFF",
    lineColor: String = "#FFFFFF",
    dividerWidth: Double = 12.0,
    dividerHeight: Double = 3.0,
    titleSize: Float = 15f,
    titleChange: Boolean = false,
    action: (Int) -> Unit = {}
) {
    //初始化commonavigator
    val commonNavigator = CommonNavigator(this.context.applicationContext)
    // This overload does not set isAdjustMode, so the navigator keeps its default. action is
    // driven only by title clicks, never by swipes.
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return if (mDataList.size != 0) {
                mDataList.size
            } else {
                mStringList.size
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // titleChange picks the scaling title at a fixed 16 sp and ignores titleSize. The
            // colour-transition title uses titleSize.
            return if (titleChange) {
                var colorTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context.applicationContext)
                colorTransitionPagerTitleView.text = Html.fromHtml(mStringList[index])
                colorTransitionPagerTitleView.textSize =
                    16f
                colorTransitionPagerTitleView.normalColor =
                    Color.parseColor(titleNormalColor)
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor(titleSelectedColor)
                colorTransitionPagerTitleView.setOnClickListener {
                    // action runs right after the page is set, on every click, including a click
                    // on the tab already shown.
                    viewPager.currentItem = index
                    action(index)
                }
                colorTransitionPagerTitleView
            } else {
                var colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context.applicationContext)
                colorTransitionPagerTitleView.text = Html.fromHtml(mStringList[index])
                colorTransitionPagerTitleView.textSize =
                    titleSize
                colorTransitionPagerTitleView.normalColor =
                    Color.parseColor(titleNormalColor)
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor(titleSelectedColor)
                colorTransitionPagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                    action(index)
                }
                colorTransitionPagerTitleView
            }

        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // A single indicator style: a fixed-width rounded line in lineColor, sized from
            // dividerWidth and dividerHeight.
            val linePagerIndicator = LinePagerIndicator(context)
            //定义商MagicIndicator的控件高度
            linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            linePagerIndicator.lineHeight =
                UIUtil.dip2px(context.applicationContext,dividerHeight).toFloat()
            linePagerIndicator.lineWidth =
                UIUtil.dip2px(context.applicationContext,dividerWidth).toFloat()
            linePagerIndicator.roundRadius =
                UIUtil.dip2px(context.applicationContext,3.0).toFloat()
            linePagerIndicator.startInterpolator = AccelerateInterpolator()
            linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
            linePagerIndicator.setColors(Color.parseColor(lineColor))
            return linePagerIndicator
        }
    }

    this.navigator = commonNavigator

    //将viewpager和指示器绑定
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // Only forwards to the indicator. A swipe to another page does not call action in this
            // overload.
            this@bindViewPager.onPageSelected(position)
        }

    })


}

/**
 * @function name = ViewPager.init
 * 入参 (fragment,fragments,isUserInputEnabled)
 */
fun ViewPager.init(
    fragment: Fragment,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager {
    // The adapter uses the host fragment's child manager, so the pages belong to that fragment.
    // getItem hands back the instances from the list as they are.
    adapter = object : FragmentPagerAdapter(fragment.childFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            // The page count is the list size at the time of each call, so the list must not
            // shrink while the pager is showing.
            return fragments.size
        }
    }
    return this
}


/**
 * @function name = ViewPager2.init
 * 入参 (fragment,fragments,isUserInputEnabled)
 */
fun ViewPager2.init(
    fragment: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    // With isUserInputEnabled false, swiping is blocked and pages change only when currentItem is
    // set in code.
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // Returns the existing instance at that index rather than building a new one.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

/**
 * @function name = ViewPager2.init
 * 入参 (fragment,fragments,isUserInputEnabled)
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    // Same as the activity overload, but the adapter is tied to this fragment's child manager and
    // lifecycle.
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

/**
 * 隐藏软键盘
 */
fun Activity?.hideSoftKeyboard() {
    // A null activity is accepted and does nothing.
    if (this == null) return
    // The keyboard is hidden only when some view holds focus, using that view's window token.
    // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly in place.
    if (this.currentFocus != null) {
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            this.currentFocus!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

/**
 * @description 防重复点击
 * @param view Array<out View?> 点击的控件
 * @param interval Long 间隔时间 默认 800
 * @param toast (() -> Unit)? 提示弹窗
 * @param action (View) -> Unit 点击触发事件
 * @function name = clickNoRepeat
 */
fun clickNoRepeat(
    vararg view: View?,
    interval: Long = 800,
    toast: (() -> Unit)? = null,
    action: (View) -> Unit
) {
    // The try only covers registering the listeners. An exception thrown later by action inside a
    // click runs outside it and is not caught here.
    try {
        view.forEach {
            it?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example with interval 800: a pass at 10000 ms and a click at 10500 ms gives 500
                // < 800, so the click is dropped and toast runs. A dropped click does not move the
                // stamp, so a click at 10800 ms passes again.
                if (lastClickTime != 0L && currentTimeMillis - lastClickTime < interval) {
                    toast?.let { t ->
                        t()
                    }
                    return@setOnClickListener
                }
                // The stamp is set before action runs, so a click raised from inside action is
                // already throttled.
                lastClickTime = currentTimeMillis
                action(it)
            }
        }
    } catch (e: Throwable) {
        Log.e("clickNoRepeat", "clickNoRepeat error = ${e.message}")
    }


}


/**
 * @description 防重复点击
 * @param view Array<out View?> 点击的控件
 * @param interval Long 间隔时间 默认 500
 * @param action (View) -> Unit 点击触发事件
 * @function name = clickNoRepeat2
 */
fun clickNoRepeat2(
    vararg view: View?,
    interval: Long = 500,
    action: (View) -> Unit
) {
    // Same scheme as clickNoRepeat with a 500 ms default and no toast. It logs under the same tag.
    try {
        view.forEach {
            it?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: a pass at 2000 ms and a click at 2400 ms gives 400 < 500, so the click
                // is dropped silently and the stamp stays at 2000.
                if (lastClickTime2 != 0L && currentTimeMillis - lastClickTime2 < interval) {
                    return@setOnClickListener
                }
                lastClickTime2 = currentTimeMillis
                action(it)
            }
        }
    } catch (e: Throwable) {
        Log.e("clickNoRepeat", "clickNoRepeat error = ${e.message}")
    }


}


/**
 * Binds a MagicIndicator to a ViewPager2. Beyond the ViewPager version, it adds a configurable
 * corner radius and an optional list of drawables that switches to picture titles and a picture
 * indicator.
 */
fun MagicIndicator.bindViewPager2(
    viewPager2: ViewPager2,
    mDataList: List<String> = ArrayList(),
    mStringList: List<String> = ArrayList(),
    titleNormalColor: String = "#FF14062F",
    titleSelectedColor: String = "#FF14062F",
    lineColor: String = "#FF14062F",
    size: Float = 20f,
    isFillLine: Boolean = false,
    isGradient: Boolean = false,
    isAdjustMode: Boolean = false,
    dividerWidth: Double = 25.0,
    dividerHeight: Double = 5.0,
    radius: Double = 0.0,
    mBgList: ArrayList<Drawable> = ArrayList(),
    isChange: Boolean = true,
    action: (Int) -> Unit = {}
) {
    var commonNavigator = CommonNavigator(this.context.applicationContext)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return if (mDataList.size != 0) {
                mDataList.size
            } else {
                mStringList.size
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            if (isChange) {
                var colorTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context.applicationContext)
                // HTML markup in the title is rendered here, unlike in the picture and clip title
                // branches below, which show the raw string.
                colorTransitionPagerTitleView.text = Html.fromHtml(mStringList[index])
                colorTransitionPagerTitleView.textSize =
                    size
                colorTransitionPagerTitleView.normalColor =
                    Color.parseColor(titleNormalColor)
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor(titleSelectedColor)
                colorTransitionPagerTitleView.setOnClickListener {
                    val isSame = viewPager2.currentItem == index
                    viewPager2.currentItem = index
                    if (isSame) action(index)
                }
                return colorTransitionPagerTitleView
            } else {
                // With background drawables, the plain title view is used.
                if (ToolList.isNotEmpty(mBgList)) {
                    val simplePagerTitleView = BgPicSimplePagerTitleView(context)

                    simplePagerTitleView.text = mStringList[index]
                    // Unlike the clip branch, the picture title uses the size argument.
                    simplePagerTitleView.textSize = size
                    simplePagerTitleView.normalColor = Color.parseColor(titleNormalColor)
                    simplePagerTitleView.selectedColor = Color.parseColor(titleSelectedColor)
                    simplePagerTitleView.setOnClickListener {
                        val isSame = viewPager2.currentItem == index
                        viewPager2.currentItem = index
                        if (isSame) action(index)
                    }

                    return simplePagerTitleView
                } else {
                    var colorTransitionPagerTitleView = ClipPagerTitleView(context)

                    colorTransitionPagerTitleView.text = mStringList[index]
                    colorTransitionPagerTitleView.setTextColor(Color.parseColor(titleNormalColor))
                    colorTransitionPagerTitleView.setClipColor(Color.parseColor(titleSelectedColor))
                    colorTransitionPagerTitleView.textSize = UIUtil.dip2px(context, 15.0).toFloat()
                    colorTransitionPagerTitleView.setOnClickListener {
                        val isSame = viewPager2.currentItem == index
                        viewPager2.currentItem = index
                        if (isSame) action(index)
                    }
                    return colorTransitionPagerTitleView
                }

            }

        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // The corner radius comes from radius, whose default of 0 gives square line ends.
            if (isGradient) {
                var linePagerIndicator = HXLinePagerIndicator(context)
                //定义商MagicIndicator的控件高度
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight =
                    UIUtil.dip2px(context.applicationContext,dividerHeight).toFloat()
                linePagerIndicator.lineWidth =
                    UIUtil.dip2px(context.applicationContext,dividerWidth).toFloat()
                linePagerIndicator.roundRadius =
                    UIUtil.dip2px(context.applicationContext,radius).toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                return linePagerIndicator
            } else {
                // A non-empty drawable list replaces the line with a drawable indicator of fixed
                // 41 by 45 dp. lineColor and both divider sizes are then ignored.
                if (ToolList.isNotEmpty(mBgList)) {
                    var mBitmapPagerIndicator = BgPicPagerIndicator(context)
                    mBitmapPagerIndicator.setmDrawableList(mBgList)
                    mBitmapPagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 45.0))
                    mBitmapPagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 41.0))
                    return mBitmapPagerIndicator
                } else {
                    var indicator = LinePagerIndicator(context);
                    // The fill line here takes its height, radius and colour from the arguments,
                    // not from fixed values.
                    if (isFillLine) {

                        indicator.lineHeight = UIUtil.dip2px(context, dividerHeight).toFloat()
                        indicator.roundRadius = UIUtil.dip2px(context, radius).toFloat()
                        indicator.setColors(Color.parseColor(lineColor));
                    } else {
                        indicator.mode = LinePagerIndicator.MODE_EXACTLY
                        indicator.lineHeight =
                            UIUtil.dip2px(context.applicationContext,dividerHeight).toFloat()
                        indicator.lineWidth =
                            UIUtil.dip2px(context.applicationContext,dividerWidth).toFloat()
                        indicator.roundRadius =
                            UIUtil.dip2px(context.applicationContext,radius).toFloat()
                        indicator.startInterpolator = AccelerateInterpolator()
                        indicator.endInterpolator = DecelerateInterpolator(2.0f)
                        indicator.setColors(Color.parseColor(lineColor))
                    }
                    return indicator
                }

            }


        }
    }
    navigator = commonNavigator

    // Uses ViewPager2's callback registration. The callback stays registered for as long as the
    // pager lives, so binding the same pager twice forwards each event twice.
    viewPager2.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                this@bindViewPager2.onPageScrollStateChanged(state)

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@bindViewPager2.onPageSelected(position)
                // Every selection, from a swipe or a click on another tab, reaches action here.
                // Clicks on the current tab call it from the title listener instead, so one click
                // never calls it twice.
                action(position)
            }
        }
    )
}
