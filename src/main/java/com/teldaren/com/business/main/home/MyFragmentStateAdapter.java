/*
 * Feeds a prebuilt list of fragments to a ViewPager2, using each position as its stable item id.
 */
package com.teldaren.com.business.main.home;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnovo.base.common.ui.FragmentBaseBusiness;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentStateAdapter extends FragmentStateAdapter {
    private List<FragmentBaseBusiness> fragments;
    private final List<Long> data = new ArrayList<>();

    public MyFragmentStateAdapter(FragmentBaseBusiness fragment) {
        super(fragment);
    }

    public MyFragmentStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setData(List<FragmentBaseBusiness> list) {
        fragments = list;
    }

    /**
     * An id counts as present once createFragment has served that position; the list only grows
     * and may hold repeats.
     */
    @Override
    public boolean containsItem(long itemId) {
        return data.contains(itemId);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Returns the stored instance rather than a new fragment, so setData must supply one per
     * position.
     */
    @Override
    public FragmentBaseBusiness createFragment(int position) {
        data.add((long) position);
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
