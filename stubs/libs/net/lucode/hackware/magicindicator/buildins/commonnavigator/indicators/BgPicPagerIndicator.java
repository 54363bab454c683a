// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Draws a picture behind the current title: drawable [index % list size] from the list, sized
 * drawableWidth x drawableHeight (pixels; 0 = the drawable's own size), centred horizontally on
 * the title and resting on the bottom edge, sliding with the pager.
 */
public class BgPicPagerIndicator extends View implements IPagerIndicator {
    private List<Drawable> mDrawableList = new ArrayList<>();
    private int mDrawableWidth;
    private int mDrawableHeight;

    private List<PositionData> mPositionDataList = new ArrayList<>();
    private Drawable mCurrentDrawable;
    private float mCenterX;

    public BgPicPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = mCurrentDrawable;
        if (d == null) {
            return;
        }
        int w = mDrawableWidth > 0 ? mDrawableWidth : d.getIntrinsicWidth();
        int h = mDrawableHeight > 0 ? mDrawableHeight : d.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int left = Math.round(mCenterX - w / 2f);
        int bottom = getHeight();
        d.setBounds(left, bottom - h, left + w, bottom);
        d.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        int currentIndex = Math.max(0, Math.min(position, last));
        int nextIndex = Math.max(0, Math.min(position + 1, last));
        PositionData current = mPositionDataList.get(currentIndex);
        PositionData next = mPositionDataList.get(nextIndex);
        mCenterX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        int shown = positionOffset < 0.5f ? currentIndex : nextIndex;
        mCurrentDrawable = (mDrawableList == null || mDrawableList.isEmpty())
                ? null : mDrawableList.get(shown % mDrawableList.size());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setmDrawableList(List<Drawable> drawableList) {
        mDrawableList = drawableList;
        invalidate();
    }

    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }
}
