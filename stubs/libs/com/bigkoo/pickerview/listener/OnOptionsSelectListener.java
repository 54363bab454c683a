// Replacement for Android-PickerView's OnOptionsSelectListener, written for this project (the
// library is served by no registry): receives the chosen index of each level and the view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
