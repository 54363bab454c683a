/*
 * Binds a row layout whose root is a ConstraintLayout holding three AppCompatTextViews:
 * tvProjectName, tvProjectNumber and tvProjectPrice. Both inflate overloads create the view and go
 * through bind. bind finds the children in that order and throws a NullPointerException naming the
 * first one not found. The private constructor runs only after all three are found, so no field of
 * an instance is null.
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

public final class ItemOrderProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectNumber;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  /**
   * Private, so instances exist only once bind has located every child.
   */
  private ItemOrderProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectNumber,
      @NonNull AppCompatTextView tvProjectPrice) {
    this.rootView = rootView;
    this.tvProjectName = tvProjectName;
    this.tvProjectNumber = tvProjectNumber;
    this.tvProjectPrice = tvProjectPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. The check below calls addView on it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProjectListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // The order is fixed. If tvProjectNumber and tvProjectPrice are both missing, the message
      // names tvProjectNumber.
      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectNumber;
      AppCompatTextView tvProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNumber == null) {
        break missingId;
      }

      id = R.id.tvProjectPrice;
      AppCompatTextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemOrderProjectListBinding((ConstraintLayout) rootView, tvProjectName,
          tvProjectNumber, tvProjectPrice);
    }
    // Reached only by a break, so id is the first child the search did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
