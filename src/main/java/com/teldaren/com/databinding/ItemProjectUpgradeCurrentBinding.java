/*
 * Wraps the item_project_upgrade_current layout: the root ConstraintLayout plus seven children,
 * two image views and five AppCompatTextViews. The inflate overloads create the tree and pass its
 * root to bind, which resolves each id in a fixed order and builds the binding only when all seven
 * are found. On the first missing id, control leaves the labeled block and a NullPointerException
 * names that id, so callers never receive a partial binding.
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

public final class ItemProjectUpgradeCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  /**
   * Declared as AppCompatImageView; the view under ivSelect must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPayNumber;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceTip;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  /**
   * Private and reached only from bind once all seven lookups returned non-null; arguments are
   * positional and five share a type, so their order must match the field order.
   */
  private ItemProjectUpgradeCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProjectPic, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectPayNumber,
      @NonNull AppCompatTextView tvProjectPrice, @NonNull AppCompatTextView tvProjectPriceTip,
      @NonNull AppCompatTextView tvProjectTime) {
    this.rootView = rootView;
    this.ivProjectPic = ivProjectPic;
    this.ivSelect = ivSelect;
    this.tvProjectName = tvProjectName;
    this.tvProjectPayNumber = tvProjectPayNumber;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceTip = tvProjectPriceTip;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectUpgradeCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without XML
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectUpgradeCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the explicit addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_upgrade_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectUpgradeCurrentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null, e.g. with ivSelect and tvProjectTime
    // both absent only ivSelect is reported.
    missingId: {
      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectPayNumber;
      AppCompatTextView tvProjectPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPayNumber == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // after all lookups have already succeeded.
      return new ItemProjectUpgradeCurrentBinding((ConstraintLayout) rootView, ivProjectPic,
          ivSelect, tvProjectName, tvProjectPayNumber, tvProjectPrice, tvProjectPriceTip,
          tvProjectTime);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // converts it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
