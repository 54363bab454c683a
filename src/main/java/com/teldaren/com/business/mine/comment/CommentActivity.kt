/*
 * Shows the user's reviews in two tabs, not yet reviewed and already reviewed. Each tab is a
 * CommentFragment created with the matching EvaluateHelper type. The titles list is passed both to
 * the pager adapter and to the indicator, so each label lines up with its page by index.
 */
package com.teldaren.com.business.mine.comment

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.order.EvaluateHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.indicator.MagicIndicatorHelper
import com.teldaren.com.widget.pager_adapter.MyFragmentPagerAdapter
import com.teldaren.com.widget.toolbar.CustomToolBar
import net.lucode.hackware.magicindicator.MagicIndicator

/*
* 评价
* */
class CommentActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_comment
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        toolbar.setCenterTitle("评价")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        // The !! in the indicator call below throws at once if activity_comment has no
        // magic_indicator view.
        val indicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)

        // Index 0 is the not-yet-reviewed tab and index 1 is the reviewed tab.
        val titles = ArrayList<String>()
        titles.add("未评价")
        titles.add("已评价")

        val fragments = ArrayList<CommentFragment>()
        // Fragment order must match titles.
        fragments.add(CommentFragment.newInstance(EvaluateHelper.TYPE_EVALUATE_NOT))
        fragments.add(CommentFragment.newInstance(EvaluateHelper.TYPE_EVALUATE_ALREADY))

        // New fragments are built on every initView call and handed to the pager adapter together
        // with supportFragmentManager.
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // The indicator further down is bound with 60dp of horizontal padding, converted to pixels
        // by dp2px.
        viewPager.adapter = adapter

        /*把指示器和ViewPage绑定*/
        MagicIndicatorHelper.initWarpMagicIndicator(
            this,
            viewPager,
            indicator!!,
            titles,
            horizontalPadding = dp2px(60f)
        )
    }

}
