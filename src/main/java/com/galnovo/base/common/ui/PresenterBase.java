package com.galnovo.base.common.ui;

import android.content.Context;

/**
 * @description Base PresenterBase
 */
public abstract class PresenterBase<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> implements IBasePresenter<TSubPresenter, TSubView> {

    /**
     * May be null; getActivityCtx and isViewDeprecated both allow for that.
     */
    private IBaseView<TSubPresenter, TSubView> mBaseView;

    public PresenterBase(IBaseView<TSubPresenter, TSubView> baseView) {
        this.mBaseView = baseView;
    }

    /**
     * @return view
     */
    @Override
    public IBaseView<TSubPresenter, TSubView> getView() {
        return mBaseView;
    }



    /**
     * @return the view's activity context, or null without a view
     */
    @Override
    public Context getActivityCtx() {
        if (mBaseView != null) {
            return mBaseView.getActivityCtx();
        }
        return null;
    }

    /**
     * @return whether the view is missing or no longer active
     */
    @Override
    public boolean isViewDeprecated() {
        // A null view counts as deprecated, so callers get true instead of an exception.
        return mBaseView == null || !mBaseView.isActive();
    }
}
