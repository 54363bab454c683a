package com.galnovo.base.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovo.base.common.cliker.IViewClickerInterceptor;
import com.galnovo.base.common.cliker.ViewClickerInterceptor;
import com.galnovo.base.common.ui.dialog.SimpleLoadingDialog;
import com.galnovo.base.tools.LoadingHelper;
import com.galnovo.base.tools.tool.ToolActivity;

/**
 * @description Activity, the twin of FragmentBaseBusiness
 */
public abstract class ActivityBaseBusiness<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> extends ActivityRx implements IBaseView<TSubPresenter, TSubView> {

    private static final String LOADING_TAG = "ActivityBaseBusiness";

    private SimpleLoadingDialog loadingDialog;

    protected IViewClickerInterceptor mClickerInterceptor;

    private PresenterProxy<TSubPresenter, TSubView> mPresenterProxy;

    /**
     * beforeAddActivity runs before the activity manager sees this activity. Then the content view
     * is set and the setup hooks run in the fragment's order: variables, views, adapter, listeners,
     * then data. initVariable and initView receive the intent's extras, not saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeAddActivity();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        Bundle extras = getIntent().getExtras();
        initVariable(extras);
        initView(extras);
        initAdapter();
        initListener();
        bindData();
    }

    /**
     * Hook run before this activity is added to the activity manager.
     */
    protected void beforeAddActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.INSTANCE.removeDialog(LOADING_TAG + hashCode());
    }

    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return getPresenterProxy().getPresenter();
    }

    protected PresenterProxy<TSubPresenter, TSubView> getPresenterProxy() {
        if (mPresenterProxy == null) {
            mPresenterProxy = new PresenterProxy(createPresenter());
        }
        return mPresenterProxy;
    }

    @Override
    public Context getActivityCtx() {
        return this;
    }

    /**
     * Final, so subclasses handle clicks in onViewClick, gated by the click interceptor as in
     * FragmentBaseBusiness.
     */
    @Override
    public final void onClick(View v) {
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

    @Override
    public boolean isActive() {
        return !isFinishing() && !ToolActivity.isActivityFinishing(this);
    }

    public void navigateToActivity(Activity activity, Intent targetActivityIn) {
        activity.startActivity(targetActivityIn);
    }

    public void navigateToActivity(Activity activity, Class targetActivityIn) {
        activity.startActivity(new Intent(activity, targetActivityIn));
    }

    /**
     * Shows one loading dialog per activity; a second call while it is registered does nothing.
     */
    public void showLoadingDialog() {
        String tag = LOADING_TAG + hashCode();
        if (LoadingHelper.INSTANCE.containDialog(tag) || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SimpleLoadingDialog();
        }
        LoadingHelper.INSTANCE.addDialog(tag, loadingDialog);
        loadingDialog.show(getSupportFragmentManager(), tag);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            LoadingHelper.INSTANCE.removeDialog(LOADING_TAG + hashCode());
        }
    }

    @Override
    public void initVariable(Bundle bundle) {
    }

    public void initAdapter() {
    }

    public void initListener() {
    }

    @Override
    public IBasePresenter<TSubPresenter, TSubView> createPresenter() {
        return null;
    }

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
