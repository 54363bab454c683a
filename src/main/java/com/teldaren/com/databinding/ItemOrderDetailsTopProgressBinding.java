/*
 * Binds a layout whose root is a ConstraintLayout holding an AppCompatImageView, ivProgressStatus,
 * and an AppCompatTextView, tvProgressStatus. The inflate overloads create the view and pass it to
 * bind. bind finds the image first and then the text view. If either is absent it throws a
 * NullPointerException naming its id, so a finished instance carries both views.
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

public final class ItemOrderDetailsTopProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgressStatus;

  @NonNull
  public final AppCompatTextView tvProgressStatus;

  /**
   * Private, so instances come only from bind once both children have been found.
   */
  private ItemOrderDetailsTopProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProgressStatus,
      @NonNull AppCompatTextView tvProgressStatus) {
    this.rootView = rootView;
    this.ivProgressStatus = ivProgressStatus;
    this.tvProgressStatus = tvProgressStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsTopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. Attaching is left to the check below, which
    // calls addView on the parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_details_top_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsTopProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // The image is checked before the text view. If both are missing, the exception names
      // ivProgressStatus.
      id = R.id.ivProgressStatus;
      AppCompatImageView ivProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatus == null) {
        break missingId;
      }

      id = R.id.tvProgressStatus;
      AppCompatTextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemOrderDetailsTopProgressBinding((ConstraintLayout) rootView, ivProgressStatus,
          tvProgressStatus);
    }
    // id holds the lookup that failed, because only a break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
