/*
 * Base dialog fragment for the MVP setup: it inflates the content layout, makes the dialog
 * cancelable and cancel-on-outside-touch, runs the setup hooks, then binds data or the no-network
 * variant depending on NetworkUtils.isAvailable. It keeps the created view for findView, sends
 * clicks through an interceptor before onViewClick, and creates the presenter lazily inside a
 * PresenterProxy.
 */
package com.galnovo.base.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.galnovo.base.common.cliker.IViewClickerInterceptor;
import com.galnovo.base.common.cliker.ViewClickerInterceptor;
import com.galnovo.base.tools.tool.ToolRx;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class FragmentDialogBase<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> extends DialogFragmentRx implements IBaseView<TSubPresenter, TSubView>, EasyPermissions.PermissionCallbacks {

    protected IViewClickerInterceptor mClickerInterceptor;

    private FragmentActivity mActivity;

    protected View mFragmentView;

    protected PresenterProxy<TSubPresenter, TSubView> mPresenterProxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured in onCreate; getActivityCtx and getFragmentActivity return this stored
        // reference rather than calling getActivity each time.
        mActivity = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(getContentViewResId(), container);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        initView(getArguments());
        initAdapter();
        initListener();
        // The choice is made once per view creation: bindData when the network is available,
        // otherwise bindNoNetData.
        if (NetworkUtils.isAvailable()) {
            bindData();
        } else {
            bindNoNetData();
        }
        return mFragmentView;
    }

    /**
     * Returns null before the view is created; the unchecked cast means a wrong T fails with
     * ClassCastException at the caller.
     */
    protected final <T extends View> T findView(int viewId) {
        if (mFragmentView == null) {
            return null;
        }
        return (T) mFragmentView.findViewById(viewId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * override
     *
     * @param view
     */
    @Override
    public final void onClick(final View view) {
        // False from onClickBefore skips both onViewClick and onClickAfter.
        if (getClickerInterceptor().onClickBefore(this, view)) {
            onViewClick(view);
            getClickerInterceptor().onClickAfter(this, view);
        }
    }

    @Override
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return getPresenterProxy().getPresenter();
    }

    /**
     * @return context
     */
    @Override
    public Context getActivityCtx() {
        return mActivity;
    }

    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }


    /**
     * @return whether the fragment is still usable
     */
    @Override
    public boolean isActive() {
        return !ToolRx.isFragmentDeprecated(this);
    }


    protected PresenterProxy<TSubPresenter, TSubView> getPresenterProxy() {
        if (mPresenterProxy == null) {
            // createPresenter runs once; its default returns null, so getPresenter stays null
            // unless a subclass overrides it.
            mPresenterProxy = new PresenterProxy(createPresenter());
        }
        return mPresenterProxy;
    }


    protected IViewClickerInterceptor getClickerInterceptor() {
        // Lazy default; subclasses may set mClickerInterceptor before the first click.
        if (mClickerInterceptor == null) {
            mClickerInterceptor = new ViewClickerInterceptor();
        }
        return mClickerInterceptor;
    }


    @Override
    public IBasePresenter<TSubPresenter, TSubView> createPresenter() {

        return null;
    }


    @Override
    public TSubView getSubView() {
        return null;
    }


    @Override
    public void bindNoNetData() {

    }


    @Override
    public void refreshData(int actionCode) {

    }


    /**
     * override
     */
    public void onViewClick(View view) {

    }

}
