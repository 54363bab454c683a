// Replacement for XBanner, written for this project (the library is served by no registry): a
// carousel on a ViewPager. Each page is an ImageView, or a view inflated from the layout given to
// setData, filled by the adapter; a tap on a page reports its position. Dots under the pages show
// the current one, an optional tip text names it, and auto play moves to the next page every few
// seconds, from the last back to the first.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    /** Fills the view of one page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mPoints;
    private final TextView mTip;
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private int mItemLayout;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mPointsVisible = true;
    private boolean mAutoPlayAble = true;
    private boolean mPlaying;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Only the plain FrameLayout attributes are used here. XBanner's own XML attributes (auto
     * play, its interval, dot visibility and position, and tip style) are not read, unlike the
     * library, so those settings take effect only through this class's setters.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent();
            }
        });

        int padding = dp(10);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setSingleLine(true);
        bar.addView(mTip, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mPoints = new LinearLayout(context);
        bar.addView(mPoints);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** Pages are inflated from layoutResId; 0 gives each page a plain ImageView. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mItemLayout = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mPages.clear();
        mViewPager.setAdapter(new BannerPagerAdapter());
        mPoints.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < mModels.size(); i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            mPoints.addView(point, params);
        }
        showCurrent();
        if (mPlaying) {
            startAutoPlay();
        }
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mPages.size(); i++) {
            loadPage(mPages.valueAt(i), mPages.keyAt(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsVisible = visible;
        showCurrent();
    }

    public void setmAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            removeCallbacks(mAutoPlay);
        } else if (mPlaying) {
            startAutoPlay();
        }
    }

    /** Plays while auto play is on; data set later keeps playing. */
    public void startAutoPlay() {
        mPlaying = true;
        removeCallbacks(mAutoPlay);
        if (mAutoPlayAble) {
            postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlay);
    }

    private void showCurrent() {
        int current = mViewPager.getCurrentItem();
        mPoints.setVisibility(mPointsVisible && mModels.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) mPoints.getChildAt(i).getBackground();
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
        }
        boolean hasTip = mTips != null && current < mTips.size();
        mTip.setText(hasTip ? mTips.get(current) : null);
        mTip.setVisibility(hasTip ? VISIBLE : INVISIBLE);
    }

    private void loadPage(View page, int position) {
        if (mAdapter != null) {
            mAdapter.loadBanner(this, mModels.get(position), page, position);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (mItemLayout != 0) {
                page = LayoutInflater.from(getContext()).inflate(mItemLayout, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            }
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, position);
                }
            });
            container.addView(page);
            mPages.put(position, page);
            loadPage(page, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }
}
