/*
 * Declares calls for showing progress, loading states, errors and plain messages; setProcess takes
 * a progress value.
 */
package com.galnovo.base.common.ui;

public interface IMsgIndicator {

    public abstract void setProcess(int progress);

    public abstract void showProcessLoading();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showErrorMsg(String msg);

    public abstract void showMsg(String msg);

}
