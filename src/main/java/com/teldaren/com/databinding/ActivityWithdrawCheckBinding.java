/*
 * Binds the activity_withdraw_check layout's root and five required children. inflate builds the
 * tree and hands its root to bind, which finds the children in a fixed order. bind either returns
 * a binding whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityWithdrawCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWithdrawCheck;

  @NonNull
  public final CustomToolBar toolbarWithdrawCheck;

  @NonNull
  public final AppCompatTextView tvWithdrawCheck;

  @NonNull
  public final AppCompatTextView tvWithdrawCheckBtn;

  @NonNull
  public final AppCompatTextView tvWithdrawCheckTip;

  /**
   * Stores arguments unchecked. Three AppCompatTextView parameters sit side by side, so the
   * argument order in bind is what keeps each field on its own view.
   */
  private ActivityWithdrawCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWithdrawCheck,
      @NonNull CustomToolBar toolbarWithdrawCheck, @NonNull AppCompatTextView tvWithdrawCheck,
      @NonNull AppCompatTextView tvWithdrawCheckBtn,
      @NonNull AppCompatTextView tvWithdrawCheckTip) {
    this.rootView = rootView;
    this.ivWithdrawCheck = ivWithdrawCheck;
    this.toolbarWithdrawCheck = toolbarWithdrawCheck;
    this.tvWithdrawCheck = tvWithdrawCheck;
    this.tvWithdrawCheckBtn = tvWithdrawCheckBtn;
    this.tvWithdrawCheckTip = tvWithdrawCheckTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_withdraw_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCheckBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    // Five lookups in order. If tv_withdraw_check_btn were missing, the first three would pass,
    // the fourth would break out with its id, and tv_withdraw_check_tip would never be looked up.
    missingId: {
      id = R.id.iv_withdraw_check;
      AppCompatImageView ivWithdrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawCheck == null) {
        break missingId;
      }

      id = R.id.toolbar_withdraw_check;
      CustomToolBar toolbarWithdrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithdrawCheck == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_check;
      AppCompatTextView tvWithdrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCheck == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_check_btn;
      AppCompatTextView tvWithdrawCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCheckBtn == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_check_tip;
      AppCompatTextView tvWithdrawCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCheckTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityWithdrawCheckBinding((ConstraintLayout) rootView, ivWithdrawCheck,
          toolbarWithdrawCheck, tvWithdrawCheck, tvWithdrawCheckBtn, tvWithdrawCheckTip);
    }
    // Builds the message from the full resource name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
