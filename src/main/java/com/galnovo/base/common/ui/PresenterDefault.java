/*
 * Minimal presenter for screens with no contract of their own: it binds the default markers and
 * returns itself as sub-presenter.
 */
package com.galnovo.base.common.ui;

public class PresenterDefault extends PresenterBase<IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubPresenter {

    public PresenterDefault(IBaseView<IDefaultContract.SubPresenter, IDefaultContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public IDefaultContract.SubPresenter getSubPresenter() {
        return this;
    }



}
