/*
 * Binds the order payment screen: two fragment containers, four custom order-pay views, a pay-type
 * RecyclerView, a custom toolbar and a title text view become final fields on one binding rooted
 * at a ConstraintLayout. inflate creates the tree from the activty_order_pay layout and passes its
 * root to bind; bind can also be used on a tree inflated elsewhere. bind checks the nine children
 * one by one in field order and stops at the first absent one, so the constructor runs only with
 * every view present. The binding holds references only and does nothing to the views beyond
 * looking them up.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.business.order.order_pay.OrderPayAddressView;
import com.teldaren.com.business.order.order_pay.OrderPayDetailsView;
import com.teldaren.com.business.order.order_pay.OrderPayFareView;
import com.teldaren.com.business.order.order_pay.OrderPayToPayView;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivtyOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fragment containers are held as plain views; this class neither adds nor looks up any
   * fragment in them.
   */
  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final FragmentContainerView flContainerTimeSelect;

  @NonNull
  public final OrderPayAddressView orderPayAddressView;

  @NonNull
  public final OrderPayDetailsView orderPayDetailsView;

  @NonNull
  public final OrderPayFareView orderPayFareView;

  @NonNull
  public final OrderPayToPayView orderPayToPayView;

  /**
   * Only looked up here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvPayTypeTitle;

  private ActivtyOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flContainer,
      @NonNull FragmentContainerView flContainerTimeSelect,
      @NonNull OrderPayAddressView orderPayAddressView,
      @NonNull OrderPayDetailsView orderPayDetailsView, @NonNull OrderPayFareView orderPayFareView,
      @NonNull OrderPayToPayView orderPayToPayView, @NonNull RecyclerView rvPayType,
      @NonNull CustomToolBar toolbar, @NonNull AppCompatTextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContainerTimeSelect = flContainerTimeSelect;
    this.orderPayAddressView = orderPayAddressView;
    this.orderPayDetailsView = orderPayDetailsView;
    this.orderPayFareView = orderPayFareView;
    this.orderPayToPayView = orderPayToPayView;
    this.rvPayType = rvPayType;
    this.toolbar = toolbar;
    this.tvPayTypeTitle = tvPayTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root rather than parent, which
    // is what bind expects; parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.activty_order_pay, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.flContainer;
      // Each lookup searches below rootView only, so an ID placed on the root element itself would
      // be reported as missing.
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flContainerTimeSelect;
      FragmentContainerView flContainerTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (flContainerTimeSelect == null) {
        break missingId;
      }

      id = R.id.orderPayAddressView;
      OrderPayAddressView orderPayAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayAddressView == null) {
        break missingId;
      }

      id = R.id.orderPayDetailsView;
      OrderPayDetailsView orderPayDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayDetailsView == null) {
        break missingId;
      }

      id = R.id.orderPayFareView;
      OrderPayFareView orderPayFareView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayFareView == null) {
        break missingId;
      }

      id = R.id.orderPayToPayView;
      OrderPayToPayView orderPayToPayView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayToPayView == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPayTypeTitle;
      AppCompatTextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups succeed.
      return new ActivtyOrderPayBinding((ConstraintLayout) rootView, flContainer,
          flContainerTimeSelect, orderPayAddressView, orderPayDetailsView, orderPayFareView,
          orderPayToPayView, rvPayType, toolbar, tvPayTypeTitle);
    }
    // The message names the first missing view in field order, for example
    // "com.teldaren.com:id/rvPayType" when the pay-type list is absent but the views before it
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
