/*
 * Binds the activity_wallet layout to fourteen named views, among them two RecyclerViews, a
 * ShapeLinearLayout and the toolbar, with a ConstraintLayout as root. Inflation goes through
 * either inflate overload into bind, or a caller passes an existing root to bind directly. bind
 * resolves the ids one after another and constructs the binding only when all are present; the
 * first absent id ends the search and is reported by resource name in a NullPointerException. The
 * binding only holds references and sets no text, adapters or listeners.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * each instance is tied to one inflated tree.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceMoney;

  @NonNull
  public final TextView balanceMoneyHint;

  /**
   * Typed as ShapeLinearLayout, so the view under balance_recharge must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout balanceRecharge;

  @NonNull
  public final TextView balanceRechargeTxt;

  @NonNull
  public final TextView balanceRechargeTxtHint;

  /**
   * Each RecyclerView is looked up by its own id, so swapping the ids in the layout would swap
   * which list each field refers to without any error.
   */
  @NonNull
  public final RecyclerView balanceRecyclerviewConfig;

  @NonNull
  public final RecyclerView balanceRecyclerviewPay;

  @NonNull
  public final TextView balanceRuleHint;

  @NonNull
  public final ImageView balanceSelectTechnicianHead;

  @NonNull
  public final ShapeTextView balanceSelectTechnicianHint;

  @NonNull
  public final ShapeView balanceTopBg;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvRechargeHint;

  @NonNull
  public final TextView tvRechargeWayHint;

  /**
   * The parameter order matches the call in bind, and both must change together when a view is
   * added. Several parameters share a type, so a mismatch would still compile.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceMoney, @NonNull TextView balanceMoneyHint,
      @NonNull ShapeLinearLayout balanceRecharge, @NonNull TextView balanceRechargeTxt,
      @NonNull TextView balanceRechargeTxtHint, @NonNull RecyclerView balanceRecyclerviewConfig,
      @NonNull RecyclerView balanceRecyclerviewPay, @NonNull TextView balanceRuleHint,
      @NonNull ImageView balanceSelectTechnicianHead,
      @NonNull ShapeTextView balanceSelectTechnicianHint, @NonNull ShapeView balanceTopBg,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvRechargeHint,
      @NonNull TextView tvRechargeWayHint) {
    this.rootView = rootView;
    this.balanceMoney = balanceMoney;
    this.balanceMoneyHint = balanceMoneyHint;
    this.balanceRecharge = balanceRecharge;
    this.balanceRechargeTxt = balanceRechargeTxt;
    this.balanceRechargeTxtHint = balanceRechargeTxtHint;
    this.balanceRecyclerviewConfig = balanceRecyclerviewConfig;
    this.balanceRecyclerviewPay = balanceRecyclerviewPay;
    this.balanceRuleHint = balanceRuleHint;
    this.balanceSelectTechnicianHead = balanceSelectTechnicianHead;
    this.balanceSelectTechnicianHint = balanceSelectTechnicianHint;
    this.balanceTopBg = balanceTopBg;
    this.toolbar = toolbar;
    this.tvRechargeHint = tvRechargeHint;
    this.tvRechargeWayHint = tvRechargeWayHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own root rather than parent. The addView below
    // then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    missingId: {
      // First id checked: if balance_money and tv_recharge_hint were both absent, the search stops
      // here and the message names balance_money only.
      id = R.id.balance_money;
      TextView balanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (balanceMoney == null) {
        break missingId;
      }

      id = R.id.balance_money_hint;
      TextView balanceMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceMoneyHint == null) {
        break missingId;
      }

      id = R.id.balance_recharge;
      ShapeLinearLayout balanceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecharge == null) {
        break missingId;
      }

      id = R.id.balance_recharge_txt;
      TextView balanceRechargeTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceRechargeTxt == null) {
        break missingId;
      }

      id = R.id.balance_recharge_txt_hint;
      TextView balanceRechargeTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceRechargeTxtHint == null) {
        break missingId;
      }

      id = R.id.balance_recyclerview_config;
      RecyclerView balanceRecyclerviewConfig = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecyclerviewConfig == null) {
        break missingId;
      }

      id = R.id.balance_recyclerview_pay;
      RecyclerView balanceRecyclerviewPay = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecyclerviewPay == null) {
        break missingId;
      }

      id = R.id.balance_rule_hint;
      TextView balanceRuleHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceRuleHint == null) {
        break missingId;
      }

      id = R.id.balance_select_technician_head;
      ImageView balanceSelectTechnicianHead = ViewBindings.findChildViewById(rootView, id);
      if (balanceSelectTechnicianHead == null) {
        break missingId;
      }

      id = R.id.balance_select_technician_hint;
      ShapeTextView balanceSelectTechnicianHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceSelectTechnicianHint == null) {
        break missingId;
      }

      id = R.id.balance_top_bg;
      ShapeView balanceTopBg = ViewBindings.findChildViewById(rootView, id);
      if (balanceTopBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      TextView tvRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_way_hint;
      TextView tvRechargeWayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeWayHint == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityWalletBinding((ConstraintLayout) rootView, balanceMoney, balanceMoneyHint,
          balanceRecharge, balanceRechargeTxt, balanceRechargeTxtHint, balanceRecyclerviewConfig,
          balanceRecyclerviewPay, balanceRuleHint, balanceSelectTechnicianHead,
          balanceSelectTechnicianHint, balanceTopBg, toolbar, tvRechargeHint, tvRechargeWayHint);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
