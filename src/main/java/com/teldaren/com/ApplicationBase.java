package com.teldaren.com;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.blankj.utilcode.util.Utils;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.other.MainHandler;
import com.teldaren.com.business.common.TcpHelper;
import com.teldaren.com.tools.MyLifecycleHandler;
import com.teldaren.com.tools.openinstall.OpenInstallHelper;
import com.tencent.mmkv.MMKV;

/**
 * The application: sets up what every screen relies on before the launcher starts (blankj Utils,
 * MMKV for LocalDataConfig, the activity lifecycle that MyActivityManager and MyLifecycleHandler
 * follow, the IM message listener and the install parameters of an invite link).
 */
public class ApplicationBase extends Application {

    private static ApplicationBase instance;

    public static ApplicationBase getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        MMKV.initialize(this, getFilesDir().getAbsolutePath() + "/mmkv");
        registerActivityLifecycleCallbacks(MyActivityManager.getInstance());
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        TcpHelper.INSTANCE.initTcpListener();
        OpenInstallHelper.INSTANCE.getOpenInstallData();
    }

    /**
     * Closes every screen and ends the process after delayMs.
     */
    public void exit(long delayMs) {
        MainHandler.getInstance().postDelayed(() -> {
            MyActivityManager.getInstance().finishAllActivity();
            Process.killProcess(Process.myPid());
        }, delayMs);
    }

    /**
     * Starts cls as a fresh task after delayMs, closing every other screen.
     */
    public void restartApp(Class<?> cls, long delayMs) {
        MainHandler.getInstance().postDelayed(() -> {
            MyActivityManager.getInstance().finishAllActivity();
            Intent intent = new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }, delayMs);
    }
}
