// Replacement for Android-PickerView's OptionsPickerView, written for this project (the library
// is served by no registry): a dialog at the bottom of the screen with a title bar (取消 / 确定)
// and one wheel per level; the second level shows the options of the first level's choice.
// 确定 reports the chosen indices to the listener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog mDialog;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int titleBgColor,
                             int cancelColor, int submitColor) {
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(titleBgColor);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setPadding(padding, padding, padding, padding);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setPadding(padding, padding, padding, padding);
        title.addView(cancel);
        title.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(submit);
        root.addView(title);

        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = new NumberPicker(context);
        mWheel2 = new NumberPicker(context);
        mWheel2.setVisibility(View.GONE);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        mWheel1.setOnValueChangedListener((picker, oldValue, newValue) -> showLevel2(newValue));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            if (mOptions1 != null && !mOptions1.isEmpty()) {
                int option2 = mWheel2.getVisibility() == View.VISIBLE ? mWheel2.getValue() : 0;
                // The third index is always 0 in this stub. Android-PickerView's own
                // OptionsPickerView has a third wheel and reports the choice made on it.
                listener.onOptionsSelect(mWheel1.getValue(), option2, 0, v);
            }
            mDialog.dismiss();
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        setItems(mWheel1, options1);
        showLevel2(0);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showLevel2(int option1) {
        List<T> items = mOptions2 == null || option1 >= mOptions2.size() ? null : mOptions2.get(option1);
        setItems(mWheel2, items);
    }

    private static void setItems(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // The old names are cleared first: a range longer than the names held is refused.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }
}
