/*
 * Holds typed references into the order-cancel-reason layout: an EditText, a RecyclerView, a
 * CustomToolBar and three TextViews under a ConstraintLayout root. Instances come only from bind,
 * which both inflate overloads call after inflating R.layout.activity_order_cancel_reason, so all
 * six children are present once an instance exists. Nothing here reads or writes their contents;
 * the class only locates views.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityOrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOrderCancelReason;

  @NonNull
  public final RecyclerView rvOrderCancelReason;

  @NonNull
  public final CustomToolBar toolbarOrderCancelReason;

  @NonNull
  public final TextView tvOrderCancelReasonLength;

  @NonNull
  public final TextView tvOrderCancelReasonSubmit;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * This constructor is private so that fields are assigned only after bind's null checks.
   */
  private ActivityOrderCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOrderCancelReason, @NonNull RecyclerView rvOrderCancelReason,
      @NonNull CustomToolBar toolbarOrderCancelReason, @NonNull TextView tvOrderCancelReasonLength,
      @NonNull TextView tvOrderCancelReasonSubmit, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.etOrderCancelReason = etOrderCancelReason;
    this.rvOrderCancelReason = rvOrderCancelReason;
    this.toolbarOrderCancelReason = toolbarOrderCancelReason;
    this.tvOrderCancelReasonLength = tvOrderCancelReasonLength;
    this.tvOrderCancelReasonSubmit = tvOrderCancelReasonSubmit;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. inflate then returns the
    // layout root itself, which bind requires, and addView attaches it separately.
    View root = inflater.inflate(R.layout.activity_order_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancelReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are absent the exception names
      // the earliest one. For example, with both the RecyclerView and the submit TextView gone,
      // the message carries the rv_order_cancel_reason name.
      id = R.id.et_order_cancel_reason;
      EditText etOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (etOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.rv_order_cancel_reason;
      RecyclerView rvOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.toolbar_order_cancel_reason;
      CustomToolBar toolbarOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason_length;
      TextView tvOrderCancelReasonLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelReasonLength == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason_submit;
      TextView tvOrderCancelReasonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelReasonSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new ActivityOrderCancelReasonBinding((ConstraintLayout) rootView, etOrderCancelReason,
          rvOrderCancelReason, toolbarOrderCancelReason, tvOrderCancelReasonLength,
          tvOrderCancelReasonSubmit, tvTipTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/tv_tip_title when only that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
