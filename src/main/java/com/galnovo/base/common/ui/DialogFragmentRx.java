package com.galnovo.base.common.ui;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Dialog fragment with RxLifecycle binding (bindUntilEvent); clicks arrive through onClick.
 */
public abstract class DialogFragmentRx extends RxDialogFragment implements View.OnClickListener {
}
