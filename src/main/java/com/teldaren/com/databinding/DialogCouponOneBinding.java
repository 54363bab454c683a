/*
 * Binds the dialog_coupon_one layout: a single background image with a coupon text and its unit
 * text. bind finds the three children by ID and otherwise throws naming the absent one. The root
 * is stored both privately for getRoot and in the public rootView field.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DialogCouponOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgDialogCouponAll;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponCoupon;

  @NonNull
  public final TextView tvCouponCouponUnit;

  private DialogCouponOneBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bgDialogCouponAll, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponCoupon, @NonNull TextView tvCouponCouponUnit) {
    this.root = root;
    this.bgDialogCouponAll = bgDialogCouponAll;
    this.rootView = rootView;
    this.tvCouponCoupon = tvCouponCoupon;
    this.tvCouponCouponUnit = tvCouponCouponUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCouponOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent, so inflation has no container to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_dialog_coupon_all;
      ImageView bgDialogCouponAll = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogCouponAll == null) {
        break missingId;
      }

      // The cast comes after the background lookup, so an absent bg_dialog_coupon_all is reported
      // before a wrong root type fails with ClassCastException. This local becomes the public
      // rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_coupon_coupon;
      TextView tvCouponCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_coupon_unit;
      TextView tvCouponCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCouponUnit == null) {
        break missingId;
      }

      // The first argument re-casts the same view for the private root field.
      return new DialogCouponOneBinding((ConstraintLayout) rootView, bgDialogCouponAll, rootView_,
          tvCouponCoupon, tvCouponCouponUnit);
    }
    // Builds the message from the resource name of whichever ID was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
