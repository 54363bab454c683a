/*
 * Adapts an RxJava Observer to one onResponse callback. Each item arrives as success with its
 * data, and an error arrives as failure with null data. Both error and completion dispose the held
 * subscription.
 */
package com.teldaren.com.socket.event;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseEventObserver<T> implements Observer<T> {

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;

    }

    @Override
    public void onNext(T data) {
        onResponse(true, data);
    }

    @Override
    public void onError(Throwable e) {
        onResponse(false,null);
        disposed();
    }

    public void disposed(){
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        disposed();
    }

    protected abstract void onResponse(boolean success, T data);

    public boolean isDisposed(){
        // Also true before onSubscribe has run, because no Disposable is held yet.
        return mDisposable == null || mDisposable.isDisposed();
    }
}
