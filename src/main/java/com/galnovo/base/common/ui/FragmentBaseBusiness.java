/*
 * Base fragment for MVP screens: it inflates the layout from getContentViewResId, then runs the
 * setup hooks in a fixed order once the view exists, and sends every click through an interceptor
 * before the subclass sees it. The presenter is created lazily through createPresenter and held in
 * a PresenterProxy, so getPresenter stays null unless a subclass overrides createPresenter.
 * Loading dialogs are registered by tag in the shared LoadingHelper, which this fragment also asks
 * to dismiss when it is destroyed.
 */
package com.galnovo.base.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovo.base.common.cliker.IViewClickerInterceptor;
import com.galnovo.base.common.cliker.ViewClickerInterceptor;
import com.galnovo.base.common.ui.dialog.SimpleLoadingDialog;
import com.galnovo.base.tools.LoadingHelper;
import com.galnovo.base.tools.tool.ToolRx;

/**
 * @description Fragment
 */
public abstract class FragmentBaseBusiness<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> extends FragmentRx implements IBaseView<TSubPresenter, TSubView> {

    /**
     * Last loading dialog created here; it is replaced by a new instance once show has given it a
     * tag.
     */
    private SimpleLoadingDialog loadingDialog;

    /**
     * Created lazily by getClickerInterceptor; a subclass may assign its own before the first
     * click to replace the default.
     */
    protected IViewClickerInterceptor mClickerInterceptor;


    private PresenterProxy<TSubPresenter, TSubView> mPresenterProxy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments may be null when none were set. Order matters: variables first, then views,
        // then the adapter and listeners that use those views, then data.
        initVariable(getArguments());
        initView(getArguments());
        initAdapter();
        initListener();
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingHelper.INSTANCE.dismiss();
    }

    /**
     * get  Presenter
     *
     * @return Presenter
     */
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        // The first call builds the proxy; the result is null unless createPresenter was
        // overridden.
        return getPresenterProxy().getPresenter();
    }

    protected PresenterProxy<TSubPresenter, TSubView> getPresenterProxy() {
        if (mPresenterProxy == null) {
            // createPresenter runs only once, on first access; the raw constructor call bypasses
            // generic type checks.
            mPresenterProxy = new PresenterProxy(createPresenter());
        }
        return mPresenterProxy;
    }


    /**
     * @return the current Activity context
     */
    @Override
    public Context getActivityCtx() {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }


    @Override
    public final void onClick(View v) {
        // When onClickBefore returns false, neither onViewClick nor onClickAfter runs; onClick is
        // final, so subclasses handle clicks in onViewClick.
        if (getClickerInterceptor().onClickBefore(this, v)) {
            onViewClick(v);
            getClickerInterceptor().onClickAfter(this, v);
        }
    }

    protected void onViewClick(View v) {

    }

    protected IViewClickerInterceptor getClickerInterceptor() {
        if (mClickerInterceptor == null) {
            mClickerInterceptor = new ViewClickerInterceptor();
        }
        return mClickerInterceptor;
    }

    /**
     * @return whether the fragment is still usable
     */
    @Override
    public boolean isActive() {
        // PresenterBase.isViewDeprecated returns true when this returns false.
        return !ToolRx.isFragmentDeprecated(this);
    }

    /**
     * @param activity         当前activity
     * @param targetActivityIn 比如MyIntent
     */
    public void navigateToActivity(Activity activity, Intent targetActivityIn) {
        // The activity is started from the given activity, not from this fragment.
        activity.startActivity(targetActivityIn);
    }

    /**
     * @param activity         当前activity
     * @param targetActivityIn target activity class
     */
    public void navigateToActivity(Activity activity, Class targetActivityIn) {
        activity.startActivity(new Intent(activity, targetActivityIn));
    }

    /**
     * @param activity         当前activity
     * @param targetActivityIn 比如MyIntent
     */
    public void navigateToActivityForResult(Activity activity, Intent targetActivityIn, int requestCode) {
        // Because the activity starts it, the result is delivered to that activity's
        // onActivityResult.
        activity.startActivityForResult(targetActivityIn, requestCode);
    }

    /**
     * show simple loading dialog
     */
    public void showLoadingDialog(String tag) {
        // A tag LoadingHelper already holds returns early, so repeated calls with one tag add no
        // second dialog.
        if (LoadingHelper.INSTANCE.containDialog(tag)) {
            return;
        }
        // Shows only while added, because getChildFragmentManager needs a host. The dialog
        // instance is reused for a new tag unless it still holds another tag, which show() sets
        // at once although the dialog is added later.
        if (isAdded()) {
            // Example: showing tag a sets the dialog's tag to a; a later call with tag b sees that
            // tag and creates a fresh dialog.
            if (loadingDialog == null || loadingDialog.getTag() != null) {
                loadingDialog = new SimpleLoadingDialog();
            }
            // Registered before show, so a second call with the same tag stops at the check above.
            LoadingHelper.INSTANCE.addDialog(tag, loadingDialog);
            loadingDialog.show(getChildFragmentManager(), tag);
        }
    }

    public void  dismissLoadingDialog(String tag) {
        if (loadingDialog != null) {
            // Removal goes by tag through LoadingHelper; nothing happens if this fragment never
            // created a dialog.
            LoadingHelper.INSTANCE.removeDialog(tag);
        }
    }

    /**
     * Empty defaults; subclasses override only the hooks they need.
     */
    @Override
    public void initVariable(Bundle bundle) {
    }

    /**
     * initialize the list and adapter
     */
    public void initAdapter() {
    }

    /**
     * register event
     */
    public void initListener() {
    }

    @Override
    public IBasePresenter<TSubPresenter, TSubView> createPresenter() {
        // Returning null leaves the proxy without a presenter unless a subclass overrides this.
        return null;
    }

    /**
     * set data, gets data and display it
     */
    public void bindData() {
    }

    @Override
    public void bindNoNetData() {

    }

    @Override
    public TSubView getSubView() {
        return null;
    }


    @Override
    public void refreshData(int actionCode) {

    }

}
