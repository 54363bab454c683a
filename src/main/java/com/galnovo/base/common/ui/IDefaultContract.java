/*
 * Empty sub-presenter and sub-view markers that PresenterDefault binds to.
 */
package com.galnovo.base.common.ui;

public interface IDefaultContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

    }

    interface SubView extends IBaseView.ISubView {

    }
}
