/*
 * Binds the item_order_details_bottom_progress row, a ConstraintLayout holding a status image and
 * two AppCompatTextViews. inflate builds the row and passes it to bind, which resolves
 * ivProgressStatus, tvProgressTime and tvProgressTitle in that order and wraps them with the root.
 * The first view not found stops the binding with an exception that names its id.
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

/**
 * 订单详情底部进度布局
 */
public final class ItemOrderDetailsBottomProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgressStatus;

  @NonNull
  public final AppCompatTextView tvProgressTime;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  private ItemOrderDetailsBottomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProgressStatus, @NonNull AppCompatTextView tvProgressTime,
      @NonNull AppCompatTextView tvProgressTitle) {
    this.rootView = rootView;
    this.ivProgressStatus = ivProgressStatus;
    this.tvProgressTime = tvProgressTime;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root's XML layout
    // params are not applied because there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_details_bottom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the code after the block can
    // report the failing id. For example, if only tvProgressTitle is missing, both earlier lookups
    // succeed and the message names tvProgressTitle.
    missingId: {
      id = R.id.ivProgressStatus;
      // A view with this id that is not an AppCompatImageView throws ClassCastException on
      // assignment instead of taking the break.
      AppCompatImageView ivProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatus == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      AppCompatTextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      return new ItemOrderDetailsBottomProgressBinding((ConstraintLayout) rootView, ivProgressStatus,
          tvProgressTime, tvProgressTitle);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
