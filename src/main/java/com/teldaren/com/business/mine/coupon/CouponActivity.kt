/*
 * Shows the coupon list as CouponFragment pages in a ViewPager, with tabs drawn by a
 * MagicIndicator. It reads orderType from the Bundle that initView receives. A positive value
 * gives one "all" page and hides the tab strip. Zero or a missing value gives three pages: all,
 * used and expired. The titles and fragments lists are built in the same order, because the pager
 * adapter pairs them by index.
 */
package com.teldaren.com.business.mine.coupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.indicator.MagicIndicatorHelper
import com.teldaren.com.widget.pager_adapter.MyFragmentPagerAdapter
import com.teldaren.com.widget.toolbar.CustomToolBar
import net.lucode.hackware.magicindicator.MagicIndicator

class CouponActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    override fun getContentViewResId(): Int = R.layout.activity_coupon

    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = findViewById<CustomToolBar>(R.id.toolbar)
        toolBar.setCenterTitle("优惠券")
        // Makes the status bar fully transparent and offsets the toolbar below it.
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        // The base hands initView the intent's extras: toCoupon's selectMoney under "common_key".
        // My coupons pass 0, so orderType is 0 and the three-tab layout is shown.
        val orderType = savedInstanceState?.getLong("common_key") ?: 0L

        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        // The indicator is hidden, but it is still bound at the end so the pager setup stays the
        // same in both modes.
        if (orderType > 0) {
            magicIndicator.visibility = View.GONE
        }

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val titles = ArrayList<String>()
        if (orderType > 0) {
            titles.add("全部")
        } else {
            titles.add("全部")
            titles.add("已使用")//状态（1-可以使用，2-已使用，3-已过期）
            titles.add("已过期")//状态（1-可以使用，2-已使用，3-已过期）
        }

        val fragments = ArrayList<Fragment>()
        if (orderType > 0) {
            // orderType is passed to every page, so each CouponFragment can tell order mode from
            // plain browsing.
            fragments.add(CouponFragment.newInstance(CouponFragment.TYPE_ALL, orderType))
        } else {
            // Status 1 (usable) has no tab of its own.
            fragments.add(CouponFragment.newInstance(CouponFragment.TYPE_ALL, orderType))
            fragments.add(CouponFragment.newInstance(CouponFragment.TYPE_USED, orderType))
            fragments.add(CouponFragment.newInstance(CouponFragment.TYPE_EXPIRED, orderType))
        }

        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        viewPager.adapter = adapter

        // Binds the indicator to the pager using the same titles list the adapter received.
        MagicIndicatorHelper.initWarpMagicIndicator(this, viewPager, magicIndicator, titles)

    }
}
