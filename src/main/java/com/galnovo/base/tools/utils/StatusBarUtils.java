/*
 * Static helpers that change a window's status bar: its color, whether its icons are drawn dark,
 * and a full-screen layout. The dark-icon path falls back in a chain. MIUISetStatusBarLightMode
 * tries an extra window flag through reflection. If that fails, it calls
 * FlymeSetStatusBarLightMode, which edits a hidden LayoutParams field. If that also fails, it
 * calls setBarColorAndFullScreen with black. requestFullScreen and initstatusBar call
 * requestFeature, which the platform accepts only before the activity's content is set.
 */
package com.galnovo.base.tools.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * 只针对5.0以上版本
     *
     * @param activity
     * @param colorResID
     */
    public static void setStatusBarColor(Activity activity, int colorResID) {  //只针对5.0以上版本
        Window window = activity.getWindow();
        //设置Flag标签位 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 表示后面设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(activity.getResources().getColor(colorResID));

    }

    public static void setStatusBarColorDialog(Dialog dialog, int colorResID) {  //只针对5.0以上版本
        Window window = dialog.getWindow();
        //设置Flag标签位 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 表示后面设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(dialog.getContext().getResources().getColor(colorResID));

    }

    public static void setTitleBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent-status flag lets the transparent color set next be drawn
        // instead of the system's translucent scrim.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消设置透明状态栏
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * 小米手机设置状态栏颜色
     *
     * @param window
     * @param isBlack
     * @return
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean isBlack) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Both the flag class and setExtraFlags are looked up by name; if either is
                // absent, reflection throws and control moves to the catch block.
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParamsClass);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isBlack) {
                    // setExtraFlags takes a value and a mask: passing the flag as both sets that
                    // bit, while passing 0 with the flag as mask clears it.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback's result is not used, so this method returns false whenever the
                // first attempt throws.
                FlymeSetStatusBarLightMode(window, isBlack);
            }

        }
        return result;
    }

    /**
     * 魅族手机设置状态栏颜色
     *
     * @param window
     * @param dark true: 文字图标显示黑色, false 取消黑色
     * @return
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();

                // Both fields are looked up as declared fields of LayoutParams and made
                // accessible. The flag constant is static, which is why it is read with
                // getInt(null).
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);

                int bit = darkFlag.getInt(null);

                int value = meizuFlags.getInt(params);
                if (dark) {
                    // Only that one bit changes. For example, clearing bit 0b0100 from 0b0101
                    // gives 0b0001; the other bits stay as they were.
                    value |= bit;
                } else {
                    int mask = ~bit;
                    value &= mask;
                }

                meizuFlags.setInt(params, value);
                // The changed params take effect only after they are written back with
                // setAttributes.
                window.setAttributes(params);

                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                // The last fallback ignores the dark flag and simply sets a black status bar with
                // a full-screen layout.
                setBarColorAndFullScreen(window, Color.BLACK);
            }
        }
        return result;
    }

    /**
     * colorId goes straight to setStatusBarColor, so it must be a color value such as Color.BLACK,
     * not a resource id. LAYOUT_FULLSCREEN lets content draw under the status bar, and
     * LAYOUT_STABLE keeps the insets fixed.
     */
    public static void setBarColorAndFullScreen(Window window, int colorId) {
        final int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);//设置为稳定界面，不然状态栏可能会出现闪动
        window.setStatusBarColor(colorId);
    }


    public static void requestFullScreen(final Activity activity) {
        //set full screen
        activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Besides going full screen, this also keeps the screen on and locks the activity to
        // portrait.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保存屏幕常亮的代码

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void initstatusBar(Activity activity) {
        activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setBarColorAndFullScreen(activity.getWindow(), Color.TRANSPARENT);

    }


}
