package com.galnovo.base.common.ui;

import android.content.Context;

/**
 * mvp contract
 */

public interface IBasePresenter<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    /**
     * v
     *
     * @return IBaseView
     */
    public abstract IBaseView<TSubPresenter, TSubView> getView();

    /**
     * p
     *
     * @return p
     */
    public abstract TSubPresenter getSubPresenter();

    /**
     * get ctx
     *
     * @return ctx
     */
    public Context getActivityCtx();


    /**
     * True when the view is gone or inactive; PresenterBase treats a null view as deprecated.
     */
    public abstract boolean isViewDeprecated();

    /**
     * Marker type for the sub-presenter type parameter.
     */
    public interface ISubPresenter {
    }
}
