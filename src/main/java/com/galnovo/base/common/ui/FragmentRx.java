package com.galnovo.base.common.ui;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment with RxLifecycle binding (bindUntilEvent) and the disposables that die with it.
 */
public abstract class FragmentRx extends RxFragment implements View.OnClickListener {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * A view of the fragment's layout; null before the view is created. Declared here, outside the
     * generic bases, so that subclasses extending them raw still get the typed result.
     */
    protected final <T extends View> T findView(int viewId) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(viewId);
    }

    /**
     * Disposed in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }
}
