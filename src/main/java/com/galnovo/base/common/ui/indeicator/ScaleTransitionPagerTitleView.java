/*
 * Blends the tab title's colour through the parent class and scales it linearly with the pager's
 * scroll offset, always setting X and Y to the same factor. A title is therefore never smaller
 * than MIN_SCALE or larger than 1.
 */
package com.galnovo.base.common.ui.indeicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A colour-blending tab title that also grows from MIN_SCALE to full size as it becomes the
 * selected page.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        // Starts at the unselected size until the indicator reports a selection.
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: leavePercent 0.25 gives 1 − 0.2 × 0.25 = 0.95.
        scale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Settled states snap to the exact end sizes, so rounding left over from scrolling does
        // not linger.
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(MIN_SCALE);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
