/*
 * Holds one presenter behind a stable reference, so fragments create it lazily once and may swap
 * it through setPresenter; getPresenter returns whatever was stored last, possibly null.
 */
package com.galnovo.base.common.ui;

public class PresenterProxy<TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView> {
    private IBasePresenter<TSubPresenter, TSubView> mPresenter;

    public PresenterProxy(IBasePresenter<TSubPresenter, TSubView> presenter) {
        mPresenter = presenter;
    }

    public void setPresenter(IBasePresenter<TSubPresenter, TSubView> presenter) {
        mPresenter = presenter;
    }


    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return mPresenter;
    }


}
