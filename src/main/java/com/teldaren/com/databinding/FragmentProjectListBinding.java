/*
 * Inflates or wraps the fragment_project_list layout and exposes its root ConstraintLayout plus
 * five required descendant views as final fields. Both inflate overloads lead into bind. bind
 * looks up each view by ID in a fixed order and builds the binding only when every lookup
 * succeeds. A missing view stops the lookups and raises a NullPointerException that names it, so a
 * returned binding never has a null field.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class FragmentProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommitOrder;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final ShapeTextView tvToCommitOrder;

  private FragmentProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommitOrder, @NonNull RecyclerView rvProjectList,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTitle,
      @NonNull ShapeTextView tvToCommitOrder) {
    this.rootView = rootView;
    this.clCommitOrder = clCommitOrder;
    this.rvProjectList = rvProjectList;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvToCommitOrder = tvToCommitOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no layout params from a container. Use the
    // three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens below when requested, and attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the ID that was not found.
    // For example, if only tvPrice is absent, the first two lookups pass and the message ends in
    // id/tvPrice.
    int id;
    missingId: {
      id = R.id.clCommitOrder;
      ConstraintLayout clCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (clCommitOrder == null) {
        break missingId;
      }

      id = R.id.rvProjectList;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvToCommitOrder;
      ShapeTextView tvToCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToCommitOrder == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass. It throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentProjectListBinding((ConstraintLayout) rootView, clCommitOrder,
          rvProjectList, tvPrice, tvPriceTitle, tvToCommitOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
