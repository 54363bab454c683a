/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its one required OrderInfoView child
 * as a final field. Both inflate overloads end in bind. bind looks the child up by id and then
 * either builds the object through the private constructor or throws an exception naming the
 * missing id, so an instance never holds a null view.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.order.OrderInfoView;

public final class FragmentOrderDetailsEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderInfoView orderInfoView;

  private FragmentOrderDetailsEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderInfoView orderInfoView) {
    this.rootView = rootView;
    this.orderInfoView = orderInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching is done by hand below; parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_order_details_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsEvaluateBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      OrderInfoView orderInfoView = ViewBindings.findChildViewById(rootView, R.id.orderInfoView);
      if (orderInfoView == null) {
        id = R.id.orderInfoView;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when the child lookup succeeded.
      return new FragmentOrderDetailsEvaluateBinding((ConstraintLayout) rootView, orderInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
