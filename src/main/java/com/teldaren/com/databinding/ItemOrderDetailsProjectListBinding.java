/*
 * Binds a row layout whose root is a ConstraintLayout holding three AppCompatTextViews:
 * tvProjectName, tvProjectPrice and tvProjectTime. Both inflate overloads build the view and pass
 * it to bind, which finds the children by id in that order. The first child not found ends the
 * search and is named in a NullPointerException. The private constructor is called only after all
 * three are found, so callers can use each field without null checks.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemOrderDetailsProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every child.
   */
  private ItemOrderDetailsProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectPrice,
      @NonNull AppCompatTextView tvProjectTime) {
    this.rootView = rootView;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens in the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_details_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsProjectListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // Lookups run in field order. If tvProjectName and tvProjectTime are both absent, the break
      // happens while id is tvProjectName, so only that one is reported.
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

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemOrderDetailsProjectListBinding((ConstraintLayout) rootView, tvProjectName,
          tvProjectPrice, tvProjectTime);
    }
    // Only a break reaches this line, so id names the first child the search failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
