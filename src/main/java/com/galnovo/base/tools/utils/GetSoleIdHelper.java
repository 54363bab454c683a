/*
 * Holds one static CompositeDisposable, created on the first addDisposable call and shared by all
 * callers, that collects RxJava disposables so they can be disposed or cleared together.
 */
package com.galnovo.base.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GetSoleIdHelper {

    /**
     * Null until the first addDisposable call; public and static, so any code can read, clear or
     * replace it.
     */
    public static CompositeDisposable mCompositeDisposable;


    /**
     * 获取唯一标识
     * @param mSlotId 只有一张sim卡的话传0即可
     */
    public static void getSoleIdU(Activity activity, Context context, int mSlotId) {

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //以下为兼容处理
            if (Build.VERSION.SDK_INT > 28) {

            } else {
                if (telephonyManager != null) {
                    Class<?> mTelephonyManager = telephonyManager.getClass();
                    Method mReflectionMethod = mTelephonyManager.getMethod("getImei");
                    String mImei = (String) mReflectionMethod.invoke(telephonyManager);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void addDisposable(Disposable disposable) {
        // Created lazily here; if the field was set back to null elsewhere, the next call starts a
        // fresh set.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // If the set has already been disposed, add disposes the new disposable at once instead of
        // keeping it.
        mCompositeDisposable.add(disposable);
    }
}
