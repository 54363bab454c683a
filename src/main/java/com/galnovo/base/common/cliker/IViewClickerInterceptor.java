package com.galnovo.base.common.cliker;

import android.view.View;

/**
 * Runs around every click of the UI bases: the click is handled only when onClickBefore returns
 * true, and onClickAfter follows a handled click.
 */
public interface IViewClickerInterceptor {

    boolean onClickBefore(Object host, View v);

    void onClickAfter(Object host, View v);
}
