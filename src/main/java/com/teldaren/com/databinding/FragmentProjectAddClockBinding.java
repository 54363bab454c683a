/*
 * Binds a ConstraintLayout root to five required children: a ConstraintLayout, a RecyclerView, a
 * ShapeTextView and two AppCompatTextViews. inflate creates the tree from the layout resource and
 * hands it to bind. bind looks up each id in the constructor's order and then either builds the
 * object or throws for the first absent one, so every public field of a returned binding is
 * non-null.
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

public final class FragmentProjectAddClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceTitle;

  private FragmentProjectAddClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView tvPay, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull AppCompatTextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.rvList = rvList;
    this.tvPay = tvPay;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the view detached while still using the parent's
    // layout parameters; attaching is explicit below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_add_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectAddClockBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks to the shared throw after this block; for example, with both tvPay
    // and tvTotalPrice absent, only tvPay is named.
    missingId: {
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, R.id.clBottom);
      if (clBottom == null) {
        id = R.id.clBottom;
        break missingId;
      }

      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }

      // The found view is narrowed to ShapeTextView at this assignment, so a view of another class
      // with this id throws ClassCastException.
      ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, R.id.tvPay);
      if (tvPay == null) {
        id = R.id.tvPay;
        break missingId;
      }

      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        id = R.id.tvTotalPrice;
        break missingId;
      }

      AppCompatTextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, R.id.tvTotalPriceTitle);
      if (tvTotalPriceTitle == null) {
        id = R.id.tvTotalPriceTitle;
        break missingId;
      }

      // All five children were found; the root cast throws for a root that is not a
      // ConstraintLayout.
      return new FragmentProjectAddClockBinding((ConstraintLayout) rootView, clBottom, rvList, tvPay,
          tvTotalPrice, tvTotalPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
