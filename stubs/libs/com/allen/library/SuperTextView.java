// Replacement for allen's SuperTextView, written for this project (the library is served by no
// registry): a row with a left icon, a left text and a right text, and divider lines drawn on its
// edges. The setters return the view so they can be chained.
package com.allen.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    /** Divider types: none, a line at the top, at the bottom, or both. */
    private static final int DIVIDER_TOP = 1;
    private static final int DIVIDER_BOTTOM = 2;
    private static final int DIVIDER_BOTH = 3;

    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final Paint mDividerPaint = new Paint();
    private int mDividerLineType = DIVIDER_BOTTOM;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout. Unlike the library's SuperTextView, which reads its
     * own XML attributes such as the left and right strings, this stub gets its texts, icon and
     * divider only from the setters.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        mDividerPaint.setColor(Color.parseColor("#E5E5E5"));
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(48));

        mLeftIcon = new ImageView(context);
        mLeftIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(mLeftIcon, iconParams);

        mLeftText = new TextView(context);
        mLeftText.setTextColor(Color.parseColor("#373737"));
        mLeftText.setTextSize(15);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightText = new TextView(context);
        mRightText.setTextColor(Color.parseColor("#373737"));
        mRightText.setTextSize(14);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
        mLeftIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        mLeftText.setText(text);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        mLeftText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRightText.setText(text);
        return this;
    }

    public SuperTextView setRightTextIsBold(boolean bold) {
        mRightText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    public SuperTextView setDividerLineType(int type) {
        mDividerLineType = type;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int line = Math.max(1, dp(0.5f));
        if (mDividerLineType == DIVIDER_TOP || mDividerLineType == DIVIDER_BOTH) {
            canvas.drawRect(0, 0, getWidth(), line, mDividerPaint);
        }
        if (mDividerLineType == DIVIDER_BOTTOM || mDividerLineType == DIVIDER_BOTH) {
            canvas.drawRect(0, getHeight() - line, getWidth(), getHeight(), mDividerPaint);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
