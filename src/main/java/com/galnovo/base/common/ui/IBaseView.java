/*
 * Contract a screen implements for the MVP base classes: a layout id, setup hooks the fragments
 * call in order, presenter creation and access, data binding with and without network, refresh by
 * action code, and an active check.
 */
package com.galnovo.base.common.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * mvp contract
 *
 */

public interface IBaseView<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    /**
     * get ctx
     *
     * @return ctx
     */
    public Context getActivityCtx();

    public abstract int getContentViewResId();

    /**
     * FragmentBaseBusiness passes the fragment arguments here, despite the parameter name.
     */
    public abstract void initVariable(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);


    public abstract IBasePresenter<TSubPresenter, TSubView> createPresenter();


    public abstract IBasePresenter<TSubPresenter, TSubView> getPresenter();


    public abstract TSubView getSubView();

    /**
     * initialize list and adapter
     */
    public abstract void initAdapter();

    /**
     * register event
     */
    public abstract void initListener();

    /**
     * set data
     * get data and display
     */
    public abstract void bindData();

    public abstract void bindNoNetData();


    public abstract void refreshData(int actionCode);


    /**
     * PresenterBase.isViewDeprecated treats a false result as a dead view.
     */
    public abstract boolean isActive();


    interface ISubView {
    }
}
