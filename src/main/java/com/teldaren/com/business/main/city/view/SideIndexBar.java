/*
 * Draws a vertical column of index letters and turns a finger drag over it into selections. Each
 * entry gets a fixed 25dp slot. onDraw centres each letter in its slot and circles the selected
 * one. onTouchEvent maps the touch y to a slot, shows that letter in an optional overlay TextView
 * and notifies the listener. Lifting or cancelling the touch clears the selection and hides the
 * overlay.
 */
package com.teldaren.com.business.main.city.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;

import java.util.ArrayList;
import java.util.List;

public class SideIndexBar extends View {
    private List<String> mIndexItems;
    private Paint mPaint;
    private float mItemHeight;
    private int mWidth;
    /**
     * Index of the highlighted entry; -1 means none, which is the state between touches.
     */
    private int mCurrentIndex = -1;
    private Paint mTouchedPaint;
    private Paint mTouchedBgPaint;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Starts with a four-letter default list until setmIndexItems replaces it. Both text paints
     * use 15dp so a letter keeps its size when highlighted.
     */
    private void init(Context context) {
        mIndexItems = new ArrayList<>();
        mIndexItems.add("D");
        mIndexItems.add("H");
        mIndexItems.add("S");
        mIndexItems.add("W");
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(DensityExtKt.dp2px(15f));
        mPaint.setColor(ContextCompat.getColor(context, R.color.black));
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(DensityExtKt.dp2px(15f));
        mTouchedPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTouchedBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedBgPaint.setColor(ContextCompat.getColor(context, R.color.c_FE5E10));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Slot sizes are only set when there are entries. The view's own size still comes from
        // super.onMeasure, so mWidth only centres the drawing horizontally.
        if (ToolList.isNullOrEmpty(mIndexItems)) return;
        mItemHeight = DensityExtKt.dp2px(25f);
        mWidth = DensityExtKt.dp2px(25f);
    }

    /**
     * Stores the given list itself and asks for a new measure and redraw; a null or empty list
     * makes onDraw draw nothing.
     */
    public void setmIndexItems(List<String> mIndexItems) {
        this.mIndexItems = mIndexItems;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ToolList.isNullOrEmpty(mIndexItems)) return;
        for (int i = 0; i < mIndexItems.size(); i++) {
            String indexStr = mIndexItems.get(i);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            if (i == mCurrentIndex) {
                canvas.drawCircle(mWidth / 2f, i * mItemHeight + mItemHeight / 2, DensityExtKt.dp2px(10f), mTouchedBgPaint);
            }
            // Puts the text's vertical middle on the slot centre: with top -40 and bottom 10, the
            // baseline lands 25 - 10 = 15px below the centre.
            float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2
                    - fontMetrics.bottom + i * mItemHeight + mItemHeight / 2;
            float x = (mWidth - mPaint.measureText(indexStr)) / 2;
            canvas.drawText(indexStr, x, baseLineY, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                final int size = mIndexItems.size();
                // The slot is y divided by the slot height, truncated: y 130px with 50px slots
                // gives 2. Touches past either end clamp to the first or last entry, so that edge
                // stays selected.
                int curIndex = (int) (y / mItemHeight);
                if (curIndex < 0) {
                    curIndex = 0;
                } else if (curIndex >= size) {
                    curIndex = size - 1;
                }
                // Selection, overlay and redraw change only when a listener is set and the slot
                // differs from the current one, so moves within one slot fire nothing. With an
                // empty list the clamp gives -1 and the range check stops it.
                if (mOnIndexChangedListener != null
                        && curIndex >= 0
                        && curIndex < size
                        && curIndex != mCurrentIndex) {
                    mCurrentIndex = curIndex;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(View.VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(curIndex));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(curIndex), curIndex);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events coming after the down.
        return true;
    }

    public SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.mOverlayTextView = overlayTextView;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String s, int position);
    }
}
