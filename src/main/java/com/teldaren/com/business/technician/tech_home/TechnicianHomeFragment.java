/*
 * Hosts two pages, a technician finder and a technician map, inside a ViewPager2 that users cannot
 * swipe. It switches pages when a TechHomeTabIndexEvent arrives on the EventBus main thread. The
 * fragment registers with EventBus in initView and unregisters in onDestroy. A page-change
 * callback can be handed in first, and it is attached only if it was set before initView runs.
 */
package com.teldaren.com.business.technician.tech_home;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.main.home.MyFragmentStateAdapter;
import com.teldaren.com.business.main.main_technician.map_technician.MapTechnicianFragment;
import com.teldaren.com.business.technician.technician_find.TechnicianFindFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechnicianHomeFragment extends FragmentBaseBusiness {

    private ViewPager2 viewPager;

    /**
     * The order of this list fixes the tab indices: 0 is the finder page and 1 is the map page.
     */
    private List<FragmentBaseBusiness> mFragments =new ArrayList<>();
    private MyFragmentStateAdapter vpAdapter;
    private ViewPager2.OnPageChangeCallback callback;


    /**
     * Packs the two integers into the fragment's arguments under their own key names.
     */
    public static TechnicianHomeFragment getInstance(int common_key,int common_key_second) {
        TechnicianHomeFragment fragment = new TechnicianHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("common_key", common_key);
        bundle.putInt("common_key_second", common_key_second);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        viewPager = findView(R.id.view_pager);
        mFragments.add(TechnicianFindFragment.getInstance(0,0));
        mFragments.add(new MapTechnicianFragment());
        vpAdapter = new MyFragmentStateAdapter(this);
        // Only a callback set through setOnPageChangeCallback before this point is attached; a
        // callback set later never reaches the pager.
        if (callback!=null)viewPager.registerOnPageChangeCallback(callback);
        vpAdapter.setData(mFragments);
        viewPager.setAdapter(vpAdapter);
        // With swiping disabled, the visible page changes only through changeTab.
        viewPager.setUserInputEnabled(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_technician_home;
    }

   /**
    * This must be called before initView, because the callback field is read only there.
    */
   public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback mCallback) {
       this.callback = mCallback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(TechHomeTabIndexEvent event) {
        // Switches pages without animation, and the null check guards against a pager that has not
        // yet been assigned.
        if (viewPager!=null) viewPager.setCurrentItem(event.getIndex(),false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
