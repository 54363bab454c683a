/*
 * Tracks whether the app is in the foreground by counting started activities, and ties push,
 * permission and IM behaviour to lifecycle events. The count rises in onActivityStarted and falls
 * in onActivityStopped. Crossing zero publishes foreground and background events through
 * PhoneEventManager. The time the app went to background decides whether the IM connection is
 * rebuilt on return.
 */
package com.teldaren.com.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.galnovo.base.tools.manager.PhoneEventManager;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.teldaren.com.network.im.ImManager;
import com.teldaren.com.push.PushHelper;

/**
 * App生命周期回调
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the count is shared by all handler instances and readable through
     * getAliveActivityCount; the background time below is per instance.
     */
    private static int count = 0;
    //app退到后台的时间
    private long mBackTm;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //杀掉App后 重进 重新启动初始化各种配置
        if (savedInstanceState != null) {
            AppUtils.relaunchApp();
        }
        PermissionHelper.INSTANCE.onActivityCreated(activity, savedInstanceState);
        PushHelper.INSTANCE.submitJPush();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the first activity started after a full stop
        // counts as a return to the foreground.
        if (count == 0) {
            //app 在后台 从过回到前台触发的事件
            long current = System.currentTimeMillis();
            //当退到后台 并超过5分钟 才重新连接IM
            if (current - mBackTm > 5 * 60 * 1000 && mBackTm > 0) {
                ImManager.getInstance().registerPhoneEvent();
                ImManager.getInstance().cancelHeartbeat();
                ImManager.getInstance().onConnect(false);
            }

            // 后台切换到前台
            PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent(PhoneEventManager.PhoneEvent.EventType.APP_FOREGROUND, null));
        }
        count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //清除通知栏所有通知
        PushHelper.INSTANCE.clearAllNotifications();
        //清除角标
        PushHelper.INSTANCE.setBadgeNumber(0);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;
        if (count == 0) {
            // 前台切换到后台
            PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent(PhoneEventManager.PhoneEvent.EventType.APP_BACKGROUND, null));
            //记录退到后台的时间
            mBackTm = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PermissionHelper.INSTANCE.onActivityDestroyed(activity);
    }

    /**
     * 当前存活的Activity数量
     */
    public static int getAliveActivityCount() {
        return count;
    }
}
