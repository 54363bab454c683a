/*
 * Wraps RxJava chains for timed ticks and background work, delivering callbacks on the Android
 * main thread; the returned Disposable stops further callbacks.
 */
package com.galnovo.base.tools.tool

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Ticks start at 0, first after initialDelay seconds, then every period seconds; count 3 calls
 * action with 0, 1, 2.
 */
fun interval(initialDelay: Long, period: Long, count: Long, action: (Long) -> Unit = {}): Disposable {
    return Observable.interval(initialDelay, period, TimeUnit.SECONDS)
        .take(count)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            action(it)
        }
}

fun <T> scheduleInIo(
    action: () -> T,
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
): Disposable {
    // Emits action's single result; a thrown Exception goes to onError instead.
    return Observable.create<T> {
        try {
            it.onNext(action())
        } catch (e: Exception) {
            it.onError(e)
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) })
}

fun <T> scheduleInSingle(
    action: () -> T,
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
): Disposable {
    // The single scheduler uses one shared thread, so these actions run one at a time, in order.
    return Observable.create<T> {
        try {
            it.onNext(action())
        } catch (e: Exception) {
            it.onError(e)
        }
    }
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) })
}
