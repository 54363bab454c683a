/*
 * Binds the item_coupon layout and exposes its root ConstraintLayout twice, through getRoot and
 * through the couponRoot field. inflate builds the layout and hands it to bind, which looks up the
 * other nine views by ID. bind throws on the first one absent and otherwise fills every field
 * through the private constructor. Three image views and six text views make up those nine
 * children.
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

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBg;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponMoney;

  @NonNull
  public final TextView couponMoneyHint;

  @NonNull
  public final TextView couponMoneyUnit;

  @NonNull
  public final TextView couponName;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by lookup.
   */
  @NonNull
  public final ConstraintLayout couponRoot;

  @NonNull
  public final ImageView couponSelectedStatus;

  @NonNull
  public final ImageView icCouponStatus;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponBg,
      @NonNull TextView couponDate, @NonNull TextView couponLabel, @NonNull TextView couponMoney,
      @NonNull TextView couponMoneyHint, @NonNull TextView couponMoneyUnit,
      @NonNull TextView couponName, @NonNull ConstraintLayout couponRoot,
      @NonNull ImageView couponSelectedStatus, @NonNull ImageView icCouponStatus) {
    this.rootView = rootView;
    this.couponBg = couponBg;
    this.couponDate = couponDate;
    this.couponLabel = couponLabel;
    this.couponMoney = couponMoney;
    this.couponMoneyHint = couponMoneyHint;
    this.couponMoneyUnit = couponMoneyUnit;
    this.couponName = couponName;
    this.couponRoot = couponRoot;
    this.couponSelectedStatus = couponSelectedStatus;
    this.icCouponStatus = icCouponStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so the caller adds the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params, and the
    // optional add follows.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A coupon layout missing coupon_money_hint, for example, passes the first four lookups and
    // breaks with id equal to R.id.coupon_money_hint.
    missingId: {
      id = R.id.coupon_bg;
      ImageView couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.coupon_date;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      id = R.id.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      TextView couponMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponMoney == null) {
        break missingId;
      }

      id = R.id.coupon_money_hint;
      TextView couponMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (couponMoneyHint == null) {
        break missingId;
      }

      id = R.id.coupon_money_unit;
      TextView couponMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (couponMoneyUnit == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken directly here.
      // Because this cast sits mid-chain, a root of another class fails with ClassCastException
      // before the last two lookups run.
      ConstraintLayout couponRoot = (ConstraintLayout) rootView;

      id = R.id.coupon_selected_status;
      ImageView couponSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectedStatus == null) {
        break missingId;
      }

      id = R.id.ic_coupon_status;
      ImageView icCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (icCouponStatus == null) {
        break missingId;
      }

      // couponRoot and the first argument are the same object, so getRoot() == couponRoot holds
      // for every binding.
      return new ItemCouponBinding((ConstraintLayout) rootView, couponBg, couponDate, couponLabel,
          couponMoney, couponMoneyHint, couponMoneyUnit, couponName, couponRoot,
          couponSelectedStatus, icCouponStatus);
    }
    // Only a break reaches this; the resource name replaces the numeric id so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
