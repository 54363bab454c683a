/*
 * Detects the soft keyboard opening and closing by reading the bottom edge of the window's visible
 * display frame on every global layout pass and comparing it with the last recorded value. A drop
 * of more than 200 pixels counts as the keyboard opening, and a rise of more than 200 counts as it
 * closing; the size of the change goes to the registered callback. The static keyboardHeight
 * stored on each show event is what isShowing and the margin-based isOutOfKeyboard read, so they
 * reflect the latest event seen by any instance.
 */
package com.galnovo.base.tools.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.tool.ToolDisplay;

/**
 * 用于监听软键盘的状态
 */
public class SoftKeyBoardListener {
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;//activity的根视图
    /**
     * 快捷聊天视图是否处于显示状态
     */
    public static boolean quickChatViewShowing = false;
    /**
     * Last measured keyboard height in pixels, set on each show event and reset to 0 on hide; it
     * is shared by all instances.
     */
    public static int keyboardHeight;


    /**
     * Bottom of the visible frame from the previous layout pass; 0 means no baseline has been
     * recorded yet.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度

    public static boolean isShowing() {
        return keyboardHeight > 0;
    }

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.bottom;
                // The first pass only records a baseline, so a keyboard that is already open at
                // that moment is never reported as shown.
                if (rootViewVisibleHeight == 0) {
                    //程序刚进来还没有布局的时候
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根据根视图显示高度的变化情况，可以看作软键盘显示／隐藏状态发生了变化
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    keyboardHeight = rootViewVisibleHeight - visibleHeight;
                    //软键盘显示
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(keyboardHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                if (visibleHeight - rootViewVisibleHeight > 200) {
                    keyboardHeight = 0;
                    //软键盘隐藏
                    if (onSoftKeyBoardChangeListener != null) {
                        // The hide callback receives the rise in visible height, not
                        // keyboardHeight, which has just been reset to 0.
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    /**
     * Each call adds another layout listener to the decor view; the new instance is reachable only
     * through that listener.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public static boolean isOutOfKeyboard(MotionEvent event,
                                          Activity activity,
                                          View chatInputBg) {
        if (activity == null || activity.isDestroyed() || chatInputBg == null) return false;
        float height = chatInputBg.getY();
        // The input background counts as raised when its top is more than a third of the screen
        // height away from the screen bottom. For example, with a 2400 screen and getY of 1400,
        // the gap of 1000 exceeds 800. This call also updates the shared quickChatViewShowing
        // flag.
        quickChatViewShowing = Math.abs(ToolDisplay.getScreenHeight(activity) - height) >
                ToolDisplay.getScreenHeight(activity) / 3;


        // A touch counts as outside only if it lands above the top of the input background while
        // that background is raised.
        if (event.getRawY() > 0 &&
                event.getRawY() < height
                && quickChatViewShowing) {
            return true;
        }
        return false;
    }

    public static boolean isOutOfKeyboard(MotionEvent event, int margin) {
        if (event == null) return false;

        // Example: with a 2400 screen, an 800 keyboard and a 100 margin, the threshold is 1500, so
        // any touch above it counts as outside. When the keyboard is hidden, the threshold is just
        // the screen height minus the margin.
        float target = DensityExtKt.getScreenHeight() - keyboardHeight -margin;

        if (event.getRawY() < target ) {

            return true;
        }
        return false;
    }


    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
