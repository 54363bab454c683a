/*
 * Wraps the view_order_pay_fare layout, a ConstraintLayout root holding four AppCompatTextViews
 * and one ShapeTextView, in public final fields. Both inflate overloads funnel into bind. bind
 * finds each child by id and throws NullPointerException with the resource name of the first one
 * missing. A returned binding therefore has every field non-null, and getRoot() hands back the
 * same root view that bind received.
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

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ViewOrderPayFareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCostHint;

  @NonNull
  public final AppCompatTextView tvDescribe;

  /**
   * This is the only ShapeTextView here; the other four children are AppCompatTextViews, and the
   * layout must use these classes under the matching ids.
   */
  @NonNull
  public final ShapeTextView tvTripMode;

  @NonNull
  public final AppCompatTextView tvWay;

  private ViewOrderPayFareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCost, @NonNull AppCompatTextView tvCostHint,
      @NonNull AppCompatTextView tvDescribe, @NonNull ShapeTextView tvTripMode,
      @NonNull AppCompatTextView tvWay) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvCostHint = tvCostHint;
    this.tvDescribe = tvDescribe;
    this.tvTripMode = tvTripMode;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPayFareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created standalone, without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPayFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_order_pay_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPayFareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id always names the lookup in progress, so when, for example, tvDescribe is absent, the
    // break reports tvDescribe and tvTripMode and tvWay are never searched.
    missingId: {
      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostHint;
      AppCompatTextView tvCostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCostHint == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvTripMode;
      ShapeTextView tvTripMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTripMode == null) {
        break missingId;
      }

      id = R.id.tvWay;
      AppCompatTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception below.
      return new ViewOrderPayFareBinding((ConstraintLayout) rootView, tvCost, tvCostHint,
          tvDescribe, tvTripMode, tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
