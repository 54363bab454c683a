// Replacement for SmartRefreshLayout 1.x, written for this project (the 1.x library is served by
// no registry; the served 2.x lives in another package). A FrameLayout around one content view:
// pulling the content down when it is at its top starts a refresh; pulling it up when it is at
// its bottom, or scrolling the content to its end, starts a load-more. Each runs the listener
// once until the matching finish call ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final int mTouchSlop;
    /** How far the content must be pulled (after damping) to start a refresh or load-more. */
    private final int mTriggerDistance;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private final Runnable mDelayedFinishRefresh = this::finishRefresh;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        removeCallbacks(mDelayedFinishRefresh);
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
        }
    }

    public void finishRefresh(int delayed) {
        removeCallbacks(mDelayedFinishRefresh);
        postDelayed(mDelayedFinishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
    }

    /** Ends the load-more and stops further ones until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    private void refresh() {
        mState = STATE_REFRESHING;
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void loadMore() {
        mState = STATE_LOADING;
        mLoadMoreListener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    private boolean loadMoreAllowed() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData && mState == STATE_NONE;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() == 1) {
            // Scrolling the content to its end loads more, as a pull-up at the end does.
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (loadMoreAllowed() && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    loadMore();
                }
            });
        }
    }

    /** Whether the view under (x, y), or one of its children there, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + view.getScrollX();
            float localY = y + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX - child.getLeft(), localY - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag once the finger has moved far enough up or down and that way is allowed. */
    private boolean startsDrag(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - mDownY;
        if (content == null || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        float x = mDownX - content.getLeft();
        float y = mDownY - content.getTop();
        if (dy > 0 && mEnableRefresh && mState == STATE_NONE && !canScroll(content, -1, x, y)) {
            mDraggingDown = true;
        } else if (dy < 0 && loadMoreAllowed() && !canScroll(content, 1, x, y)) {
            mDraggingDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return mEnableRefresh || loadMoreAllowed();
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startsDrag(ev)) {
                    // The content follows the finger at half its speed, only the way it started.
                    float offset = (ev.getY() - mDownY) / 2;
                    content.setTranslationY(mDraggingDown ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean reached = Math.abs(content.getTranslationY()) >= mTriggerDistance;
                    content.setTranslationY(0);
                    if (reached && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (mDraggingDown) {
                            refresh();
                        } else {
                            loadMore();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
