/*
 * Binds the item_project_upgrade_new layout to typed fields: a ConstraintLayout root holding one
 * AppCompatImageView, six AppCompatTextViews and one ShapeTextView. Callers can inflate the layout
 * through either inflate overload, or pass an already inflated view to bind. Both paths end in
 * bind, which finds every child under the root and passes them all to the private constructor. The
 * object then holds those view references, and getRoot returns the root that bind received.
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

/**
 * Instances come only from bind, because the constructor is private. Each public field is set once
 * and points into the view tree under rootView.
 */
public final class ItemProjectUpgradeNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  @NonNull
  public final AppCompatTextView tvDifferencePrice;

  @NonNull
  public final AppCompatTextView tvProjectCounts;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceTip;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  @NonNull
  public final ShapeTextView tvUpgrade;

  private ItemProjectUpgradeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProjectPic, @NonNull AppCompatTextView tvDifferencePrice,
      @NonNull AppCompatTextView tvProjectCounts, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvProjectPrice, @NonNull AppCompatTextView tvProjectPriceTip,
      @NonNull AppCompatTextView tvProjectTime, @NonNull ShapeTextView tvUpgrade) {
    this.rootView = rootView;
    this.ivProjectPic = ivProjectPic;
    this.tvDifferencePrice = tvDifferencePrice;
    this.tvProjectCounts = tvProjectCounts;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceTip = tvProjectPriceTip;
    this.tvProjectTime = tvProjectTime;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectUpgradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Inflating with true would return the parent rather than
    // the layout root, and bind needs the layout root. Passing parent still lets the inflater
    // build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.item_project_upgrade_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectUpgradeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and the block breaks on the first null. After a break, id
    // therefore holds exactly the view that was missing. Lookups run in declaration order and stop
    // at the first failure; for example, if tvProjectName is absent, the later views are never
    // searched.
    missingId: {
      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.tvDifferencePrice;
      AppCompatTextView tvDifferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferencePrice == null) {
        break missingId;
      }

      id = R.id.tvProjectCounts;
      AppCompatTextView tvProjectCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCounts == null) {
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

      id = R.id.tvUpgrade;
      ShapeTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ItemProjectUpgradeNewBinding((ConstraintLayout) rootView, ivProjectPic,
          tvDifferencePrice, tvProjectCounts, tvProjectName, tvProjectPrice, tvProjectPriceTip,
          tvProjectTime, tvUpgrade);
    }
    // Turns the numeric id into its resource name, so the exception text names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
