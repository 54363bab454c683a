/*
 * Builds RxJava interval timers that tick on the Android main thread and map the tick index into a
 * countdown, a count-up from a start value, or a plain tick counter. The first value arrives at
 * once, with no initial delay.
 */
package com.teldaren.com.business.common;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description:
 * rxjava2.x
 */

public class TimeCountDown {

    //倒计时（到指定秒数停止，需要传入总秒数）
    @SuppressLint("CheckResult")
    public static Observable<Long> countdown(long time) {
        if (time < 0) time = 0;
        final long countTime = time;
        // take(time + 1) includes both ends, so time 3 emits 3, 2, 1, 0 and then completes; a
        // negative time is clamped to 0 and emits only 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countTime - aLong)
                .take(time + 1);
    }

    //正计时，但是没有到特定长度暂停，更精简一点
    @SuppressLint("CheckResult")
    public static Observable<Long> countUp(long start) {

        final long countStart = (start <= 0) ? 0 : start;
        // There is no take limit, so this stream never completes on its own; start 5 emits 5, 6, 7
        // and so on.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countStart + aLong);
    }

    //从0开始正计时，间隔为传入的秒数
    @SuppressLint("CheckResult")
    public static Observable<Long> countUpZero(long time) {

        // The value counts ticks, not seconds: with time 5 it emits 0 at once, 1 after 5 s and 2
        // after 10 s.
        return Observable.interval(0, time, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> aLong + 0);
    }

}
