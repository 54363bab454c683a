/*
 * Shows the technician section as a two-page ViewPager2 under a line-style tab strip: page 0 is a
 * technician home page with its own two-tab child indicator, and page 1 is a technician list.
 * Clicks on the child tabs are posted as events to the home page, and the home page's inner pager
 * reports its scrolling back through a callback. The two tab indices kept here decide whether the
 * outer pager may be swiped. The fragment listens on EventBus from initView until onDestroy so
 * other screens can switch its page, and each resume shows or hides a location-permission hint.
 */
package com.teldaren.com.business.main.main_technician;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.MainOrderTabIndexEvent;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.home.MyFragmentStateAdapter;
import com.teldaren.com.business.technician.tech_home.TechHomeTabIndexEvent;
import com.teldaren.com.business.technician.tech_home.TechnicianHomeFragment;
import com.teldaren.com.business.technician.technician_list.TechnicianListFragment;
import com.teldaren.com.tools.indicator.MagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTechnicianFragment extends FragmentBaseBusiness {

    /**
     * Shown while location permission is missing; onResume recomputes it and the close button
     * hides it until then.
     */
    private View locationHintLayout;
    private List<String> mTitleList = new ArrayList<>();
    private List<FragmentBaseBusiness> mFragments = new ArrayList<>();
    private MagicIndicator magicChildIndicator;
    /**
     * Child tab index (0 or 1); it is set from tab clicks and from the inner pager, and read only
     * by setUserInputEnabled.
     */
    private int magicChildIndicatorIndex = 0;
    /**
     * Outer page index; both indices start at 0, so swiping is enabled at first.
     */
    private int magicIndicatorIndex = 0;
    private MagicIndicator magicIndicator;
    private MyFragmentStateAdapter vpAdapter;
    private ViewPager2 mViewPager2;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_main_technician;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here, before any view lookup, means changeTab can arrive before
        // initViewPager finishes, hence its null check.
        EventBus.getDefault().register(this);
        magicIndicator = findView(R.id.magicTechnician);

        ToolStatusBar.setStatusBarFullTransparentMargin(getActivity(), magicIndicator, true);

        locationHintLayout = findView(R.id.locationHintLayout);
        findView(R.id.location_start).setOnClickListener(v -> CityHelper.INSTANCE.setFirstPermissionCity());
        findView(R.id.location_close).setOnClickListener(v -> locationHintLayout.setVisibility(View.GONE));

        mViewPager2 = findView(R.id.vpTechnician);
        magicChildIndicator = findView(R.id.magicChildTechnician);
        initViewPager(magicIndicator, magicChildIndicator, mViewPager2);

    }

    private void initViewPager(MagicIndicator magicIndicator, MagicIndicator magicChildIndicator, ViewPager2 mViewPager2) {
        // Without an activity, no titles or fragments are added and the pager gets no adapter.
        if (getActivity() == null) {
            return;
        }
        // Titles and fragments must stay in the same order: index 0 is the home page, whose child
        // indicator is tied to position 0 below.
        mTitleList.add("理疗师");
        mTitleList.add("收藏");
        TechnicianHomeFragment technicianHomeFragment = TechnicianHomeFragment.getInstance(0, 0);
        // The child indicator is wired to the home fragment before the fragment goes into the
        // adapter.
        initChildIndicator(magicChildIndicator, technicianHomeFragment);
        mFragments.add(technicianHomeFragment);
        mFragments.add(TechnicianListFragment.getInstance(1));

        vpAdapter = new MyFragmentStateAdapter(MainTechnicianFragment.this);
        vpAdapter.setData(mFragments);
        mViewPager2.setAdapter(vpAdapter);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                magicIndicatorIndex = position;
                setUserInputEnabled();
                // INVISIBLE rather than GONE keeps the child strip's space, so the layout does not
                // shift between pages.
                magicChildIndicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        MagicIndicatorHelper.INSTANCE.initMagicIndicatorLine(
                getActivity(), magicIndicator, mViewPager2, mFragments,
                mTitleList, "#FE5E10", 16.0, 3.0);
    }

    // Swiping the outer pager is disabled while the map child tab of the first page is shown
    private void setUserInputEnabled() {
        // Outer 0 with child 1 gives false, so swiping is off; outer 0 with child 0, or outer 1
        // with any child, gives true.
        boolean enabled = magicIndicatorIndex != 0 || magicChildIndicatorIndex != 1;
        mViewPager2.setUserInputEnabled(enabled);
    }

    private void initChildIndicator(MagicIndicator magicChildIndicator, TechnicianHomeFragment technicianHomeFragment) {
        // This local list shadows the field, so the child titles never enter the outer strip's
        // titles.
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("列表");
        mTitleList.add("地图");
        // The child strip has no pager of its own; a tab click stores the index, posts it so the
        // home fragment can switch its inner page, and rechecks swiping. Returning null satisfies
        // the Kotlin Unit return type.
        MagicIndicatorHelper.INSTANCE.initWarpMagicIndicatorWithOutViewPager(getContext(), magicChildIndicator,
                mTitleList, 12f, Color.parseColor("#000000"), Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"), DensityExtKt.dp2px(11f), DensityExtKt.dp2px(3f), new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        magicChildIndicatorIndex = integer;
                        EventBus.getDefault().post(new TechHomeTabIndexEvent(integer));
                        setUserInputEnabled();
                        return null;
                    }
                });
        // Relays the home fragment's inner pager back to the child strip so it follows swipes;
        // onPageSelected also updates the shared index, so a click and the page change it causes
        // both store the same value.
        technicianHomeFragment.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicChildIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicChildIndicatorIndex = position;
                setUserInputEnabled();
                magicChildIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicChildIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(MainOrderTabIndexEvent event) {
        // MAIN thread mode delivers the event on the UI thread, where changing pages is allowed.
        if (mViewPager2 != null) mViewPager2.setCurrentItem(event.getIndex());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check reports through a callback; returning null satisfies the Kotlin Unit type.
        PermissionHelper.INSTANCE.hasLocationPermissions(isSuccess -> {
            locationHintLayout.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
