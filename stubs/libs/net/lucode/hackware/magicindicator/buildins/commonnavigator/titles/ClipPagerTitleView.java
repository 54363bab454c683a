// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Title drawing its text in textColor, with the part covered by the selection drawn in
 * clipColor: fully clipColor when selected, and a sliding split while the pager scrolls.
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    /** Clipped (selected-coloured) span, as fractions of the view width. */
    private float mClipStart;
    private float mClipEnd;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    private float textWidth() {
        return mPaint.measureText(mText);
    }

    private float textHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(textWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(textHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float textX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - textWidth()) / 2f;
    }

    private float textTop() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = textX();
        float baseline = textTop() - mPaint.getFontMetrics().ascent;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, baseline, mPaint);
        if (mClipEnd > mClipStart) {
            canvas.save();
            canvas.clipRect(getWidth() * mClipStart, 0, getWidth() * mClipEnd, getHeight());
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, baseline, mPaint);
            canvas.restore();
        }
    }

    private void setClip(float start, float end) {
        mClipStart = start;
        mClipEnd = end;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(0f, 1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, 0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leftToRight) {
            setClip(leavePercent, 1f);
        } else {
            setClip(0f, 1f - leavePercent);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (leftToRight) {
            setClip(0f, enterPercent);
        } else {
            setClip(1f - enterPercent, 1f);
        }
    }

    @Override
    public int getContentLeft() {
        return Math.round(getLeft() + textX());
    }

    @Override
    public int getContentTop() {
        return Math.round(getTop() + textTop());
    }

    @Override
    public int getContentRight() {
        return Math.round(getLeft() + textX() + textWidth());
    }

    @Override
    public int getContentBottom() {
        return Math.round(getTop() + textTop() + textHeight());
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Text size in pixels. Typed Number so Kotlin callers can assign either an Int
     * (UIUtil.dip2px result) or a Float through the textSize property.
     */
    public Number getTextSize() {
        return mPaint.getTextSize();
    }

    public void setTextSize(Number textSize) {
        mPaint.setTextSize(textSize.floatValue());
        requestLayout();
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    /** Bold text when true. */
    public void setNormalBold(boolean normalBold) {
        mPaint.setTypeface(normalBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        requestLayout();
        invalidate();
    }
}
