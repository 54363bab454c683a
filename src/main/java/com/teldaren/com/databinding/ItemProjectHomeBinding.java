/*
 * Exposes the item_project_home layout as typed fields: the root ConstraintLayout and sixteen
 * children of mixed types, among them a constraint Barrier, a plain View, a nested
 * ConstraintLayout, a LinearLayout, plain TextViews, AppCompatTextViews, an image view and a
 * ShapeTextView. inflate creates the tree and delegates to bind, which resolves each id in
 * declaration order. A single labeled block holds all sixteen lookups, so any null result jumps to
 * the shared throw after it and no instance is built. Every field is final and set once by the
 * private constructor.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ItemProjectHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is bound like any child; a missing barrier id fails
   * bind just as a missing text view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and can only fail if
   * the id is absent.
   */
  @NonNull
  public final View line;

  /**
   * Field name is camel case while the resource id is middle_layout; the lookup uses
   * R.id.middle_layout, so renaming the XML id changes the reference in bind, not this field.
   */
  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final AppCompatTextView tvCouponPriceHint;

  /**
   * Bound from the resource id tv_label; the view there must be a ShapeTextView or subclass for
   * the typed assignment to succeed.
   */
  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvNowPrice;

  @NonNull
  public final AppCompatTextView tvNowPriceUnit;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectResult;

  /**
   * Plain TextView rather than AppCompatTextView, so any TextView subclass under this id satisfies
   * the lookup.
   */
  @NonNull
  public final TextView tvProjectResultMoney;

  /**
   * Typed as LinearLayout, so the view under tvProjectResultMoneyLayout must be a LinearLayout or
   * subclass or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvProjectResultMoneyLayout;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectPeopleNumber;

  /**
   * Private, with seventeen positional arguments filled only by bind after every lookup succeeded;
   * several share a type, so a reordering here would compile while binding the wrong views.
   */
  private ItemProjectHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivProjectPic, @NonNull View line,
      @NonNull ConstraintLayout middleLayout, @NonNull AppCompatTextView tvCouponPriceHint,
      @NonNull ShapeTextView tvLabel, @NonNull AppCompatTextView tvNowPrice,
      @NonNull AppCompatTextView tvNowPriceUnit, @NonNull AppCompatTextView tvOriginPrice,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectResult,
      @NonNull TextView tvProjectResultMoney, @NonNull LinearLayout tvProjectResultMoneyLayout,
      @NonNull AppCompatTextView tvProjectTime, @NonNull TextView tvSelect,
      @NonNull AppCompatTextView tvSelectPeopleNumber) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivProjectPic = ivProjectPic;
    this.line = line;
    this.middleLayout = middleLayout;
    this.tvCouponPriceHint = tvCouponPriceHint;
    this.tvLabel = tvLabel;
    this.tvNowPrice = tvNowPrice;
    this.tvNowPriceUnit = tvNowPriceUnit;
    this.tvOriginPrice = tvOriginPrice;
    this.tvProjectName = tvProjectName;
    this.tvProjectResult = tvProjectResult;
    this.tvProjectResultMoney = tvProjectResultMoney;
    this.tvProjectResultMoneyLayout = tvProjectResultMoneyLayout;
    this.tvProjectTime = tvProjectTime;
    this.tvSelect = tvSelect;
    this.tvSelectPeopleNumber = tvSelectPeopleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself; the manual addView below does, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Order matters for reporting: if both middle_layout and tvSelect were missing, the message
    // names middle_layout, since the block exits at the first null.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // One of two ids here written with underscores; the other is tv_label.
      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tvCouponPriceHint;
      AppCompatTextView tvCouponPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      AppCompatTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvNowPriceUnit;
      AppCompatTextView tvNowPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      AppCompatTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectResult;
      AppCompatTextView tvProjectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectResult == null) {
        break missingId;
      }

      id = R.id.tvProjectResultMoney;
      TextView tvProjectResultMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectResultMoney == null) {
        break missingId;
      }

      id = R.id.tvProjectResultMoneyLayout;
      LinearLayout tvProjectResultMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectResultMoneyLayout == null) {
        break missingId;
      }

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectPeopleNumber;
      AppCompatTextView tvSelectPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPeopleNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is itself a
      // ConstraintLayout.
      return new ItemProjectHomeBinding((ConstraintLayout) rootView, barrier, ivProjectPic, line,
          middleLayout, tvCouponPriceHint, tvLabel, tvNowPrice, tvNowPriceUnit, tvOriginPrice,
          tvProjectName, tvProjectResult, tvProjectResultMoney, tvProjectResultMoneyLayout,
          tvProjectTime, tvSelect, tvSelectPeopleNumber);
    }
    // Runs only after a break, when id holds the failing identifier; getResourceName formats it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
