// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Rounded line at the bottom, under the current title, sliding to the next title as the pager
 * scrolls. The start interpolator drives the left edge and the end interpolator the right edge.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line is lineWidth wide, centred on the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /**
     * Edges take no horizontal offset here; in match-edge and wrap-content modes the library class
     * moves both edges inward by xOffset (setXOffset), which this stub does not have.
     */
    private float lineLeft(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return d.mContentLeft;
            case MODE_EXACTLY:
                return d.horizontalCenter() - mLineWidth / 2f;
            default:
                return d.mLeft;
        }
    }

    private float lineRight(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return d.mContentRight;
            case MODE_EXACTLY:
                return d.horizontalCenter() + mLineWidth / 2f;
            default:
                return d.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(blend(from, to, positionOffset));
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float startLeft = lineLeft(current);
        float startRight = lineRight(current);
        mLineRect.left = startLeft + (lineLeft(next) - startLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = startRight + (lineRight(next) - startRight) * mEndInterpolator.getInterpolation(positionOffset);
        // The line always rests on the bottom edge; the library class raises it by yOffset
        // (setYOffset), which this stub does not have.
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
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

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public int getMode() {
        return mMode;
    }

    /** One of MODE_MATCH_EDGE (0), MODE_WRAP_CONTENT (1), MODE_EXACTLY (2). */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** Line colour per title index (cycled); the colour blends between titles while scrolling. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
        invalidate();
    }

    /** For subclasses that draw differently. */
    public Paint getPaint() {
        return mPaint;
    }

    /** The line's current bounds, for subclasses that draw differently. */
    public RectF getLineRect() {
        return mLineRect;
    }
}
