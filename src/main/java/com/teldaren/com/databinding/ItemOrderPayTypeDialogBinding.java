/*
 * Binds the layout item_order_pay_type_dialog, whose root is a ConstraintLayout holding three
 * AppCompatImageViews and an AppCompatTextView. It uses the same R.id names as
 * ItemOrderPayTypeBinding, so both layouts must declare ivPayType, ivPayTypeSelect, ivRecommend
 * and tvPayType. The inflate overloads build the view and pass it to bind. bind finds the children
 * in that order and throws a NullPointerException naming the first one missing.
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

public final class ItemOrderPayTypeDialogBinding implements ViewBinding {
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
   * Private, so instances come only from bind after all four children are found.
   */
  private ItemOrderPayTypeDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOrderPayTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params. The manual attach below calls addView
    // on it, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.item_order_pay_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // The search stops at the first missing child. With ivPayType and ivRecommend both absent,
      // only ivPayType is reported.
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
      // Required like the others, so a dialog layout without ivRecommend cannot be bound at all.
      AppCompatImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemOrderPayTypeDialogBinding((ConstraintLayout) rootView, ivPayType,
          ivPayTypeSelect, ivRecommend, tvPayType);
    }
    // id still holds the failed lookup because only a break reaches this line. Its resource name
    // is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
