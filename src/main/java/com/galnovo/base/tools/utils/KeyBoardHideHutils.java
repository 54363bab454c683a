/*
 * Hides the soft keyboard when a touch lands outside the given EditText, taking the touch event
 * and a view; a view that is not an EditText is ignored.
 */
package com.galnovo.base.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardHideHutils {

    public static void hideKeyboard(MotionEvent ev, View v, Activity context) {
        try {
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationOnScreen(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                // Bounds are inclusive: with left 100 and width 200, right is 300, so a raw X of
                // 300 still counts as inside and 301 hides the keyboard.
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // Raw coordinates are screen-relative, matching getLocationOnScreen, so the test
                // holds whichever view received the event.
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    // 点击的是输入框以外的区域，隐藏软键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any exception, such as from a null event, is printed and swallowed, so the caller
            // never sees a failure.
            e.printStackTrace();
        }
    }
}
