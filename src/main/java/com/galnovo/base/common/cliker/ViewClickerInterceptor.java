/*
 * Used by the UI bases when no interceptor is set, so onViewClick always runs and the after hook
 * does nothing.
 */
package com.galnovo.base.common.cliker;

import android.view.View;

/**
 * Default interceptor: lets every click through.
 */
public class ViewClickerInterceptor implements IViewClickerInterceptor {

    @Override
    public boolean onClickBefore(Object host, View v) {
        return true;
    }

    @Override
    public void onClickAfter(Object host, View v) {
    }
}
