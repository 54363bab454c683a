/*
 * Binds the order-details screen: a ConstraintLayout root holding seven FragmentContainerView
 * slots, a toolbar, a countdown view, and an explanation row made of a nested ConstraintLayout and
 * a ShapeTextView. inflate builds R.layout.activity_order_details and hands it to bind. bind
 * searches for the eleven required children one by one and builds the binding only when every
 * search succeeds. This class places no fragments in the containers; it only holds them for
 * callers.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;
import com.teldaren.com.business.order.order_details.view.OrderDetailsCountDownView;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout distinct from rootView; only rootView is the layout root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clOrderExplain;

  @NonNull
  public final CustomToolBar customToolBar;

  /**
   * Each FragmentContainerView field is only the container view; the binding does not hold the
   * fragment it hosts, if any.
   */
  @NonNull
  public final FragmentContainerView fragmentOrderAddress;

  @NonNull
  public final FragmentContainerView fragmentOrderBottomOperation;

  @NonNull
  public final FragmentContainerView fragmentOrderBottomProgress;

  @NonNull
  public final FragmentContainerView fragmentOrderCost;

  @NonNull
  public final FragmentContainerView fragmentOrderDetailsEvaluate;

  @NonNull
  public final FragmentContainerView fragmentOrderProject;

  @NonNull
  public final FragmentContainerView fragmentOrderTopProgress;

  /**
   * The field is typed as the app's own countdown view class. A view of another class under this
   * id would fail with a ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final OrderDetailsCountDownView orderDetailsCountDownView;

  @NonNull
  public final ShapeTextView tvOrderExplain;

  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderExplain, @NonNull CustomToolBar customToolBar,
      @NonNull FragmentContainerView fragmentOrderAddress,
      @NonNull FragmentContainerView fragmentOrderBottomOperation,
      @NonNull FragmentContainerView fragmentOrderBottomProgress,
      @NonNull FragmentContainerView fragmentOrderCost,
      @NonNull FragmentContainerView fragmentOrderDetailsEvaluate,
      @NonNull FragmentContainerView fragmentOrderProject,
      @NonNull FragmentContainerView fragmentOrderTopProgress,
      @NonNull OrderDetailsCountDownView orderDetailsCountDownView,
      @NonNull ShapeTextView tvOrderExplain) {
    this.rootView = rootView;
    this.clOrderExplain = clOrderExplain;
    this.customToolBar = customToolBar;
    this.fragmentOrderAddress = fragmentOrderAddress;
    this.fragmentOrderBottomOperation = fragmentOrderBottomOperation;
    this.fragmentOrderBottomProgress = fragmentOrderBottomProgress;
    this.fragmentOrderCost = fragmentOrderCost;
    this.fragmentOrderDetailsEvaluate = fragmentOrderDetailsEvaluate;
    this.fragmentOrderProject = fragmentOrderProject;
    this.fragmentOrderTopProgress = fragmentOrderTopProgress;
    this.orderDetailsCountDownView = orderDetailsCountDownView;
    this.tvOrderExplain = tvOrderExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind requires; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Worked case: if the layout lacks only fragmentOrderCost, the first five lookups succeed
      // and id is set to R.id.fragmentOrderCost. That search returns null, so control jumps past
      // the return to the throw, which names fragmentOrderCost; the remaining five children are
      // never searched.
      id = R.id.clOrderExplain;
      ConstraintLayout clOrderExplain = ViewBindings.findChildViewById(rootView, id);
      if (clOrderExplain == null) {
        break missingId;
      }

      id = R.id.customToolBar;
      CustomToolBar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.fragmentOrderAddress;
      FragmentContainerView fragmentOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderAddress == null) {
        break missingId;
      }

      id = R.id.fragmentOrderBottomOperation;
      FragmentContainerView fragmentOrderBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderBottomOperation == null) {
        break missingId;
      }

      id = R.id.fragmentOrderBottomProgress;
      FragmentContainerView fragmentOrderBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderBottomProgress == null) {
        break missingId;
      }

      id = R.id.fragmentOrderCost;
      FragmentContainerView fragmentOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderCost == null) {
        break missingId;
      }

      id = R.id.fragmentOrderDetailsEvaluate;
      FragmentContainerView fragmentOrderDetailsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsEvaluate == null) {
        break missingId;
      }

      id = R.id.fragmentOrderProject;
      FragmentContainerView fragmentOrderProject = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderProject == null) {
        break missingId;
      }

      id = R.id.fragmentOrderTopProgress;
      FragmentContainerView fragmentOrderTopProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderTopProgress == null) {
        break missingId;
      }

      id = R.id.orderDetailsCountDownView;
      OrderDetailsCountDownView orderDetailsCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCountDownView == null) {
        break missingId;
      }

      id = R.id.tvOrderExplain;
      ShapeTextView tvOrderExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExplain == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children are found, so a root of the wrong
      // class shows up as a ClassCastException rather than as the missing-view error.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, clOrderExplain,
          customToolBar, fragmentOrderAddress, fragmentOrderBottomOperation,
          fragmentOrderBottomProgress, fragmentOrderCost, fragmentOrderDetailsEvaluate,
          fragmentOrderProject, fragmentOrderTopProgress, orderDetailsCountDownView, tvOrderExplain);
    }
    // id still holds the last value assigned before the break, which is exactly the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
