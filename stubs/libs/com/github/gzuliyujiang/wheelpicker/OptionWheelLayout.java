// Replacement for AndroidPicker's option wheel layout, written for this project (AndroidPicker is
// served by no registry): holds the wheel of options and passes its style settings on to it.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final WheelView mWheelView;

    public OptionWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mWheelView = new WheelView(context);
        addView(mWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WheelView getWheelView() {
        return mWheelView;
    }

    public void setData(List<?> data) {
        mWheelView.setData(data);
    }

    public void setTextColor(int color) {
        mWheelView.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        mWheelView.setSelectedTextColor(color);
    }

    public void setTextSize(int px) {
        mWheelView.setTextSize(px);
    }

    public void setSelectedTextSize(int px) {
        mWheelView.setSelectedTextSize(px);
    }

    public void setItemSpace(int px) {
        mWheelView.setItemSpace(px);
    }

    public void setVisibleItemCount(int count) {
        mWheelView.setVisibleItemCount(count);
    }

    public void setIndicatorColor(int color) {
        mWheelView.setIndicatorColor(color);
    }
}
