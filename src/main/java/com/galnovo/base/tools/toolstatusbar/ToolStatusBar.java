/*
 * Sets up the status bar of an activity's window, either as an opaque color or as a fully
 * transparent bar with content laid out beneath it, with dark icons and text as an option. The
 * transparent path sets the window flags first. For dark icons it uses the system flag on Android
 * 6.0 and later; on older versions it tries two reflection-based hooks in turn, and if both fail
 * it ends with an opaque black bar. setStatusBarMargin then moves a view down by the bar height
 * read from system resources, so the view stays clear of the bar.
 */
package com.galnovo.base.tools.toolstatusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToolStatusBar {
    /**
     * Transparent status bar, and the view (a toolbar) moved down by the bar's height so the
     * content drawn under the bar stays clear of it.
     */
    public static void setStatusBarFullTransparentMargin(Activity activity, View view, boolean isDarkTextColor) {
        // The window is made transparent and laid out under the bar first; the margin added next
        // is what keeps the view out from under the bar.
        setStatusBarFullTransparent(activity, isDarkTextColor);
        setStatusBarMargin(activity, view);
    }

    /**
     * Adds the status bar height to the view's top margin.
     */
    public static void setStatusBarMargin(Activity activity, View view) {
        // Only views whose layout params carry margins are moved; a null view or other params
        // leave the view untouched.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin += getStatusHeight(activity);
            view.requestLayout();
        }
    }

    /**
     * An opaque status bar of the given color.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isDarkTextColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // setSystemUiVisibility replaces the whole flag set, so this leaves only the
        // light-status-bar flag and clears any layout flags set before.
        if (isDarkTextColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimension, which the next line
        // turns into a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }


    /**
     * 设置透明状态栏
     *
     * @param activity             目标activity
     * @param isDarkTextColor      是否将其状态栏字体颜色设置为黑色,主要兼容视图不染色的部分机型
     */
    public static void setStatusBarFullTransparent(Activity activity, boolean isDarkTextColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the content lay out behind the status bar, while the bar itself is made see-through
        // by the color set below.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //判断状态栏图标和字颜色是否为深色
        if (isDarkTextColor) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android 6.0以上直接设置文字变成深色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else{
                // Below Android 6.0 there is no light-status-bar flag, so the reflection hooks are
                // tried instead.
                MIUISetStatusBarLightMode(activity.getWindow(),true);
            }
        }
    }
    /**
     * 使MIUI 6及以上状态栏字符串变为黑色(亮色)
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // A class, field or method missing on this device throws and lands in the catch,
                // which moves on to the next hook.
                Class clazzParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = clazzParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(clazzParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass the flag as the second argument; the first argument is the flag
                // to turn dark icons on, or 0 to turn them off.
                if (dark) {
                    method.invoke(window, darkModeFlag, darkModeFlag);//状态栏字体
                } else {
                    method.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                FlymeSetStatusBarLightMode(window, dark);
            }
        }
        // True only when this first hook succeeded; a success of the fallback hook still yields
        // false.
        return result;
    }
    /**
     * 修改魅族状态栏白色字体
     */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        {
            boolean result = false;
            if (window != null) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The flag field is static, so it is read with a null target, while the flags
                    // field is read from this window's attributes object.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        // Only that bit changes: with value 0b0100 and bit 0b0001, dark gives
                        // 0b0101 and light gives 0b0100.
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // The edited attributes take effect only once they are handed back to the
                    // window.
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If this hook also fails, the bar becomes opaque black (alpha byte 0xFF,
                    // color bytes 0), with content still laid out under it.
                    setBarColorAndFullScreen(window,0XFF000000);
                }
            }
            return result;
        }
    }

    /**
     * Keeps content laid out under the bar but paints the bar with the given ARGB color, replacing
     * the transparent color set earlier.
     */
    private static void  setBarColorAndFullScreen(Window window, int val){
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//全屏显示状态栏，状态栏背景透明
        window.setStatusBarColor(val);   //设置自定义颜色
    }
}
