/*
 * Binds the dialog_coupon_all layout: three background images, a gold top icon and four coupon and
 * project text views. inflate builds the tree, and bind looks up the eight children by ID in
 * order, throwing on the first that is absent. The root ConstraintLayout is held twice, privately
 * for getRoot and in the public rootView field, so both name one object.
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

public final class DialogCouponAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgDialogCoupon;

  @NonNull
  public final ImageView bgDialogCouponAll;

  @NonNull
  public final ImageView bgDialogProject;

  /**
   * Unlike the other public fields, this is not found by ID; it is the layout root itself and
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDialogCouponGoldTop;

  @NonNull
  public final TextView tvCouponCoupon;

  @NonNull
  public final TextView tvCouponCouponUnit;

  @NonNull
  public final TextView tvCouponProject;

  @NonNull
  public final TextView tvCouponProjectUnit;

  /**
   * Parameter order differs from field order: icDialogCouponGoldTop comes before rootView. Any new
   * argument must be placed to match this list, not the declarations.
   */
  private DialogCouponAllBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bgDialogCoupon,
      @NonNull ImageView bgDialogCouponAll, @NonNull ImageView bgDialogProject,
      @NonNull ImageView icDialogCouponGoldTop, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponCoupon, @NonNull TextView tvCouponCouponUnit,
      @NonNull TextView tvCouponProject, @NonNull TextView tvCouponProjectUnit) {
    this.rootView_ = rootView_;
    this.bgDialogCoupon = bgDialogCoupon;
    this.bgDialogCouponAll = bgDialogCouponAll;
    this.bgDialogProject = bgDialogProject;
    this.rootView = rootView;
    this.icDialogCouponGoldTop = icDialogCouponGoldTop;
    this.tvCouponCoupon = tvCouponCoupon;
    this.tvCouponCouponUnit = tvCouponCouponUnit;
    this.tvCouponProject = tvCouponProject;
    this.tvCouponProjectUnit = tvCouponProjectUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCouponAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root, which bind expects. Passing the
    // parent still lets inflation build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_coupon_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponAllBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the absent child's
    // ID, which the lines after the block report.
    missingId: {
      id = R.id.bg_dialog_coupon;
      ImageView bgDialogCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogCoupon == null) {
        break missingId;
      }

      id = R.id.bg_dialog_coupon_all;
      ImageView bgDialogCouponAll = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogCouponAll == null) {
        break missingId;
      }

      id = R.id.bg_dialog_project;
      ImageView bgDialogProject = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogProject == null) {
        break missingId;
      }

      id = R.id.ic_dialog_coupon_gold_top;
      ImageView icDialogCouponGoldTop = ViewBindings.findChildViewById(rootView, id);
      if (icDialogCouponGoldTop == null) {
        break missingId;
      }

      // The cast comes after the four image lookups. An absent image is therefore reported before
      // a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.tv_coupon_project;
      TextView tvCouponProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProject == null) {
        break missingId;
      }

      id = R.id.tv_coupon_project_unit;
      TextView tvCouponProjectUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProjectUnit == null) {
        break missingId;
      }

      // root and the re-cast rootView are one object, filling both rootView_ and rootView.
      return new DialogCouponAllBinding((ConstraintLayout) rootView, bgDialogCoupon,
          bgDialogCouponAll, bgDialogProject, icDialogCouponGoldTop, root, tvCouponCoupon,
          tvCouponCouponUnit, tvCouponProject, tvCouponProjectUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the resource name, e.g. one ending in
    // id/tv_coupon_project_unit when only that last text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
