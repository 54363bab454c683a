/*
 * Builds the order screen as a row of tabs over swipeable pages. initView finds the title,
 * indicator and pager views, pushes the title below the status bar, then calls initUI. initUI
 * reads the tab entries from MainOrderHelper, takes a title and a fragment from each, gives the
 * fragments to a ViewPager2 adapter, and hands the indicator, pager and both lists to HomeHelper
 * and MagicIndicatorHelper. A page-change callback keeps currentIndex equal to the selected page.
 */
package com.teldaren.com.business.main.main_order;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.main.home.HomeHelper;
import com.teldaren.com.business.main.home.MyFragmentStateAdapter;
import com.teldaren.com.tools.indicator.MagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 订单页面
 */
public class MainOrderFragment extends FragmentBaseBusiness {

    private AppCompatTextView tvOrderTitle;
    private MagicIndicator magicIndicator;
    private ViewPager2 viewPager;
    /**
     * Filled in step with fragmentList, so the title at index i labels the page that holds
     * fragment i.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private List<FragmentBaseBusiness> fragmentList = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_main_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvOrderTitle = findView(R.id.tvOrderTitle);
        magicIndicator = findView(R.id.magicIndicator);
        viewPager = findView(R.id.viewPager);

        //设置状态栏底部margin值 避免状态栏和title重合
        ToolStatusBar.setStatusBarFullTransparentMargin(getActivity(), tvOrderTitle, true);

        //初始化UI
        initUI();
    }

    private void initUI() {

        // With no tab entries, or with the fragment no longer attached to a context, the method
        // returns before any adapter is set, and the pager stays empty.
        if (MainOrderHelper.INSTANCE.getMainOrderList().size() == 0 || getContext() == null)
            return;

        for (MainOrderTypeBean entity : MainOrderHelper.INSTANCE.getMainOrderList()) {
            titleList.add(entity.getTitle());
            fragmentList.add(entity.getFragment());
        }

        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(this);
        adapter.setData(fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Tracks the selected page. It is 0 on first setup, so setCurrentItem below opens
                // the first tab.
                currentIndex = position;
            }
        });

        //设置频道栏
        HomeHelper.INSTANCE.initMagicIndicator7(MainOrderFragment.this.getActivity(), magicIndicator, viewPager, fragmentList, titleList);
        MagicIndicatorHelper.INSTANCE.initMagicIndicator7(
                getActivity(),
                magicIndicator, viewPager,
                fragmentList,
                titleList,
                "#666666",
                "#000000",
                14,
                "#FE5E10",
                24,
                3,
                false);
        // Keeps up to six pages on each side of the current one alive, so moving between tabs does
        // not destroy and rebuild their fragments.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(currentIndex, false);
    }
}
