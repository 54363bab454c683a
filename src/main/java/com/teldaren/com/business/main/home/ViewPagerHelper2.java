/*
 * Relays ViewPager2 page scroll, selection and scroll-state callbacks to a MagicIndicator so the
 * indicator follows the pager.
 */
package com.teldaren.com.business.main.home;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper2 {
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Each bind registers a new callback and never removes it, so binding the same pair twice
        // relays every event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
