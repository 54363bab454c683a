// Replacement for AndroidPicker's WheelView, written for this project (AndroidPicker is served by
// no registry): a list of options, one row each, where a tap selects a row. The selected row has
// its own text colour and size and the indicator colour behind it; unless its height is fixed,
// the list is as tall as the visible item count.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private final List<Object> mData = new ArrayList<>();
    private int mCurrentPosition;
    private int mTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private int mTextSize;
    private int mSelectedTextSize;
    private int mItemSpace;
    private int mVisibleItemCount = 5;
    private int mIndicatorColor = Color.parseColor("#EEEEEE");

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            boolean selected = position == mCurrentPosition;
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, mItemSpace / 2, 0, mItemSpace / 2);
            row.setText(String.valueOf(mData.get(position)));
            row.setTextColor(selected ? mSelectedTextColor : mTextColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedTextSize : mTextSize);
            // This stub fills the selected row with the indicator colour. AndroidPicker's
            // WheelView draws the indicator as lines above and below the selected item.
            row.setBackgroundColor(selected ? mIndicatorColor : Color.TRANSPARENT);
            return row;
        }
    };

    public WheelView(Context context) {
        super(context);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        mSelectedTextSize = mTextSize;
        mItemSpace = mTextSize;
        setDivider(null);
        setAdapter(mAdapter);
        // In this stub only a tap selects a row, and scrolling the list leaves the selection as it
        // was. AndroidPicker's WheelView selects whichever item is scrolled to the middle of the
        // wheel.
        setOnItemClickListener((parent, view, position, id) -> {
            mCurrentPosition = position;
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mCurrentPosition = 0;
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public Object getCurrentItem() {
        return mCurrentPosition < mData.size() ? mData.get(mCurrentPosition) : null;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setTextSize(int px) {
        mTextSize = px;
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectedTextSize(int px) {
        mSelectedTextSize = px;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemSpace(int px) {
        mItemSpace = px;
        mAdapter.notifyDataSetChanged();
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A row is about 1.2 text heights plus the item space.
            int row = Math.max(mTextSize, mSelectedTextSize) * 6 / 5 + mItemSpace;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(row * mVisibleItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
