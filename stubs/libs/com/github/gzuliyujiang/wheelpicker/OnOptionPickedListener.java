// Replacement for AndroidPicker's option listener, written for this project (AndroidPicker is
// served by no registry): receives the picked index and item.
package com.github.gzuliyujiang.wheelpicker;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
