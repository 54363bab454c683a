// Replacement for AndroidPicker's OptionPicker, written for this project (AndroidPicker is served
// by no registry): a dialog at the bottom of the screen with 取消 and 确定 over a line and a wheel
// of options. 确定 reports the selected index and item to the listener and closes the dialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class OptionPicker extends Dialog {
    private final LinearLayout mRoot;
    private final TextView mCancelView;
    private final TextView mOkView;
    private final View mTopLineView;
    private final OptionWheelLayout mWheelLayout;
    private OnOptionPickedListener mListener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        mCancelView = new TextView(activity);
        mCancelView.setText("取消");
        mCancelView.setPadding(padding, padding, padding, padding);
        mOkView = new TextView(activity);
        mOkView.setText("确定");
        mOkView.setPadding(padding, padding, padding, padding);
        header.addView(mCancelView);
        // This stub puts no title between 取消 and 确定. AndroidPicker's dialog has a title view in
        // this header.
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(mOkView);
        mRoot.addView(header);

        mTopLineView = new View(activity);
        mTopLineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mRoot.addView(mTopLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mWheelLayout = new OptionWheelLayout(activity);
        mRoot.addView(mWheelLayout);
        setContentView(mRoot);

        mCancelView.setOnClickListener(v -> dismiss());
        mOkView.setOnClickListener(v -> {
            WheelView wheel = mWheelLayout.getWheelView();
            if (mListener != null && wheel.getCurrentItem() != null) {
                mListener.onOptionPicked(wheel.getCurrentPosition(), wheel.getCurrentItem());
            }
            dismiss();
        });
    }

    public void setBackgroundResource(int resId) {
        mRoot.setBackgroundResource(resId);
    }

    public void setData(List<?> data) {
        mWheelLayout.setData(data);
    }

    public TextView getCancelView() {
        return mCancelView;
    }

    public TextView getOkView() {
        return mOkView;
    }

    public View getTopLineView() {
        return mTopLineView;
    }

    public OptionWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
