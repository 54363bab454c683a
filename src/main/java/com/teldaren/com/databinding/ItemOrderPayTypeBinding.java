/*
 * Binds a layout whose root is a ConstraintLayout holding three AppCompatImageViews and an
 * AppCompatTextView: ivPayType, ivPayTypeSelect, ivRecommend and tvPayType. Both inflate overloads
 * create the view from item_order_pay_type and pass it to bind. bind finds the children by id in
 * that order and throws a NullPointerException naming the first one absent. An instance therefore
 * exists only when all four have been found.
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

public final class ItemOrderPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPayType;

  @NonNull
  public final AppCompatImageView ivPayTypeSelect;

  @NonNull
  public final AppCompatImageView ivRecommend;

  @NonNull
  public final AppCompatTextView tvPayType;

  /**
   * Private, so every instance comes through bind with all four children already found.
   */
  private ItemOrderPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPayType, @NonNull AppCompatImageView ivPayTypeSelect,
      @NonNull AppCompatImageView ivRecommend, @NonNull AppCompatTextView tvPayType) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.ivPayTypeSelect = ivPayTypeSelect;
    this.ivRecommend = ivRecommend;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. The check below attaches by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // Lookups run in field order. If ivPayTypeSelect and tvPayType are both absent, the message
      // names ivPayTypeSelect.
      id = R.id.ivPayType;
      AppCompatImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivPayTypeSelect;
      AppCompatImageView ivPayTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeSelect == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      // Every child is required. A layout without ivRecommend fails to bind instead of leaving the
      // field null.
      AppCompatImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemOrderPayTypeBinding((ConstraintLayout) rootView, ivPayType, ivPayTypeSelect,
          ivRecommend, tvPayType);
    }
    // Only a break reaches this line, so id names the child the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
