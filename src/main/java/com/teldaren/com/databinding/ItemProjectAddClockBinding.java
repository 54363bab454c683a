/*
 * Gives typed access to the root ConstraintLayout and nine child views of the
 * item_project_add_clock layout: three image views, five AppCompatTextViews and one ShapeTextView.
 * inflate builds the layout and hands its root to bind. bind looks up every child in a fixed order
 * inside a labeled block and either constructs the binding or, at the first view it cannot find,
 * leaves the block and throws with that view's resource name. All fields are final and assigned
 * once, so a returned instance never holds a null view.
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

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ItemProjectAddClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceTip;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  /**
   * Declared as ShapeTextView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSelectNumber;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  /**
   * Private, and called only from bind after all nine lookups have returned non-null, which is
   * what backs the NonNull annotations on the fields.
   */
  private ItemProjectAddClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivMinus,
      @NonNull AppCompatImageView ivProjectPic, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvProjectPrice, @NonNull AppCompatTextView tvProjectPriceTip,
      @NonNull AppCompatTextView tvProjectTime, @NonNull ShapeTextView tvSelectNumber,
      @NonNull AppCompatTextView tvSoldOut) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivProjectPic = ivProjectPic;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceTip = tvProjectPriceTip;
    this.tvProjectTime = tvProjectTime;
    this.tvSelectNumber = tvSelectNumber;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not applied and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only for layout
    // params; the explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_add_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectAddClockBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Lookups run in field order, and only the first miss is reported: with both ivMinus and
    // tvSoldOut absent, the message names ivMinus and tvSoldOut is never searched.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectPrice;
      AppCompatTextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectPriceTip;
      AppCompatTextView tvProjectPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPriceTip == null) {
        break missingId;
      }

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      // The generic return type is inferred from the declared variable type, so a view of another
      // class under this id fails here rather than later.
      ShapeTextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      AppCompatTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ItemProjectAddClockBinding((ConstraintLayout) rootView, ivAdd, ivMinus,
          ivProjectPic, tvProjectName, tvProjectPrice, tvProjectPriceTip, tvProjectTime,
          tvSelectNumber, tvSoldOut);
    }
    // Reached only through a break, with id still holding the identifier whose lookup returned
    // null; getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
