package com.galnovo.base.common.ui;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root of the app's activities: RxLifecycle binding (bindUntilEvent) and the disposables that die
 * with the activity. Subclasses receive their clicks through onClick.
 */
public abstract class ActivityRx extends RxAppCompatActivity implements View.OnClickListener {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Returns null when no view has the id. Declared here, outside the generic bases, so that
     * subclasses extending them raw still get the typed result.
     */
    public final <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    /**
     * Disposed in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }
}
