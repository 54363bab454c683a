// Replacement for Android-PickerView's OptionsPickerBuilder, written for this project (the
// library is served by no registry): collects the listener and the title bar colours, and builds
// the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private int mTitleBgColor = Color.parseColor("#F5F5F5");
    private int mCancelColor = Color.parseColor("#057DFF");
    private int mSubmitColor = Color.parseColor("#057DFF");

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mCancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mSubmitColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitleBgColor, mCancelColor, mSubmitColor);
    }
}
