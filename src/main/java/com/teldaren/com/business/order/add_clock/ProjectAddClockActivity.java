/*
 * Hosts the add-clock screen as two swipeable tabs, an upgrade fragment and an add-clock fragment,
 * shown in a ViewPager with a MagicIndicator tab strip. initView fills the title and fragment
 * lists, gives both to one pager adapter, and then binds the indicator to the same pager and
 * titles.
 */
package com.teldaren.com.business.order.add_clock;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.order.add_clock.add.ProjectAddClockFragment;
import com.teldaren.com.business.order.add_clock.upgrade.ProjectUpgradeFragment;
import com.teldaren.com.tools.indicator.MagicIndicatorHelper;
import com.teldaren.com.widget.pager_adapter.MyFragmentPagerAdapter;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectAddClockActivity extends ActivityBaseBusiness {

    private CustomToolBar customToolBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Titles and fragments are matched by index: the first title labels ProjectUpgradeFragment and
     * the second labels ProjectAddClockFragment. Adding a tab means adding to both lists in the
     * same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        customToolBar = findViewById(R.id.customToolBar);
        magicIndicator = findView(R.id.magicIndicator);
        viewPager = findView(R.id.viewPager);

        ToolStatusBar.setStatusBarFullTransparentMargin(this, customToolBar, true);
        customToolBar.setCenterTitle("加钟");

        titleList.add("项目升级");
        titleList.add("项目加钟");

        fragmentList.add(new ProjectUpgradeFragment());
        fragmentList.add(new ProjectAddClockFragment());

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragmentList, titleList);
        viewPager.setAdapter(adapter);

        // The indicator is bound after the adapter is set and reads the same titleList, so its
        // tabs line up with the pager pages.
        MagicIndicatorHelper.INSTANCE.initWarpMagicIndicator(
                this,
                viewPager,
                magicIndicator,
                titleList,
                13,
                Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FE5E10"),
                ToolSize.dp2Px(this, 60)
        );


    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_project_add_clock;
    }
}
