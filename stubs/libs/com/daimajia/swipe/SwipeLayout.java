// Replacement for daimajia's SwipeLayout, written for this project (the library is served by no
// registry). A FrameLayout whose last child is the surface and whose first child is the menu
// laid at the right edge under it: dragging the surface to the left reveals the menu, and on
// release it settles open or closed, whichever is nearer.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle,
        Open,
        Close
    }

    private final int mTouchSlop;
    private boolean mSwipeEnabled = true;
    private boolean mClickToClose;
    /** How far the surface is moved to the left, from 0 (closed) to the menu's width (open). */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private int mDownOffset;
    private boolean mDragging;
    private boolean mClosingTap;
    private ValueAnimator mAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void setClickToClose(boolean clickToClose) {
        mClickToClose = clickToClose;
    }

    public void close(boolean smooth) {
        if (smooth) {
            animateTo(0);
        } else {
            cancelAnimation();
            setOffset(0);
        }
    }

    public Status getOpenStatus() {
        if (mOffset == 0) {
            return Status.Close;
        }
        return mOffset >= menuWidth() ? Status.Open : Status.Middle;
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * In this stub only the first child serves as the menu, and it always sits at the right edge.
     * daimajia's SwipeLayout can give each drag edge its own bottom view.
     */
    private View menu() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private void setOffset(int offset) {
        mOffset = Math.max(0, Math.min(offset, menuWidth()));
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(-mOffset);
            menu().setVisibility(mOffset == 0 ? INVISIBLE : VISIBLE);
        }
    }

    private void animateTo(int target) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int end = getWidth() - getPaddingRight();
            menu.layout(end - menu.getMeasuredWidth(), menu.getTop(), end, menu.getBottom());
            setOffset(mOffset);
        }
    }

    private void down(MotionEvent ev) {
        cancelAnimation();
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    /** A tap on the visible part of the surface of an open row. */
    private boolean isClosingTap(MotionEvent ev) {
        return mClickToClose && mOffset > 0 && ev.getX() < getWidth() - mOffset;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return mSwipeEnabled && surface() != null && dx > mTouchSlop
                && dx > Math.abs(ev.getY() - mDownY);
    }

    private void startDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return isClosingTap(ev);
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(ev)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            down(ev);
            mClosingTap = isClosingTap(ev);
            if (mClosingTap) {
                return true;
            }
            return super.onTouchEvent(ev) || mSwipeEnabled;
        }
        if (mClosingTap) {
            if (action == MotionEvent.ACTION_UP) {
                close(true);
            }
            mClosingTap = action == MotionEvent.ACTION_MOVE;
            return true;
        }
        if (!mDragging && action == MotionEvent.ACTION_MOVE && startsDrag(ev)) {
            startDrag();
            // The press becomes a drag: the pressed state and any pending click are dropped.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mDragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                setOffset(mDownOffset + (int) (mDownX - ev.getX()));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                // This stub settles by the half-width alone: with a menu 200 px wide, an offset of
                // 101 opens the row and 100 closes it. daimajia's SwipeLayout also weighs the
                // release speed and whether the row was open before the drag.
                animateTo(mOffset * 2 > menuWidth() ? menuWidth() : 0);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
