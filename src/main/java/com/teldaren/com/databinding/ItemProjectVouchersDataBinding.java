/*
 * Binds the item_project_vouchers_data layout to typed final fields: a ConstraintLayout with a
 * project image, a plain ImageView for selection status and four AppCompatTextViews. Both inflate
 * overloads lead to bind. bind looks up each child by id under the root and builds the object only
 * if every view is present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemProjectVouchersDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  /**
   * Typed as the framework ImageView, not the AppCompat variant used for ivProjectPic, so only
   * ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView ivSelectedStatus;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceHint;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  private ItemProjectVouchersDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProjectPic, @NonNull ImageView ivSelectedStatus,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectPrice,
      @NonNull AppCompatTextView tvProjectPriceHint, @NonNull AppCompatTextView tvProjectTime) {
    this.rootView = rootView;
    this.ivProjectPic = ivProjectPic;
    this.ivSelectedStatus = ivSelectedStatus;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceHint = tvProjectPriceHint;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectVouchersDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectVouchersDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. Inflating with attach set to true would return the parent,
    // but bind needs this layout's own root.
    View root = inflater.inflate(R.layout.item_project_vouchers_data, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectVouchersDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivProjectPic, ivSelectedStatus, tvProjectName, tvProjectPrice,
    // tvProjectPriceHint, tvProjectTime. Because id is updated before each one, a break leaves id
    // holding the lookup that failed.
    missingId: {
      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.ivSelectedStatus;
      ImageView ivSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedStatus == null) {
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

      id = R.id.tvProjectPriceHint;
      AppCompatTextView tvProjectPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPriceHint == null) {
        break missingId;
      }

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemProjectVouchersDataBinding((ConstraintLayout) rootView, ivProjectPic,
          ivSelectedStatus, tvProjectName, tvProjectPrice, tvProjectPriceHint, tvProjectTime);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
