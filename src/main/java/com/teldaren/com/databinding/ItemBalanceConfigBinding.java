/*
 * Gives typed access to one balance option: two text views for amounts, a VIP image, and the root
 * itself exposed again as itemBalanceRoot. inflate loads the layout and calls bind. bind looks up
 * the three children in order and throws on the first one missing. itemBalanceRoot is taken from
 * the root by cast rather than searched for, so it can never be reported missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemBalanceConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBalanceMoney;

  @NonNull
  public final TextView itemBalanceMoneyGive;

  /**
   * The same object as rootView, so changes made through itemBalanceRoot affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemBalanceRoot;

  @NonNull
  public final ImageView ivVip;

  private ItemBalanceConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBalanceMoney, @NonNull TextView itemBalanceMoneyGive,
      @NonNull ConstraintLayout itemBalanceRoot, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.itemBalanceMoney = itemBalanceMoney;
    this.itemBalanceMoneyGive = itemBalanceMoneyGive;
    this.itemBalanceRoot = itemBalanceRoot;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout root, since attachToRoot is false; attaching is left to the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the throw below names whichever view was absent.
    missingId: {
      id = R.id.item_balance_money;
      TextView itemBalanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceMoney == null) {
        break missingId;
      }

      id = R.id.item_balance_money_give;
      TextView itemBalanceMoneyGive = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceMoneyGive == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child lookup does not match the root
      // view itself. id is left unchanged here, since this step cannot fail except by
      // ClassCastException.
      ConstraintLayout itemBalanceRoot = (ConstraintLayout) rootView;

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new ItemBalanceConfigBinding((ConstraintLayout) rootView, itemBalanceMoney,
          itemBalanceMoneyGive, itemBalanceRoot, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_vip is missing, id was set to R.id.iv_vip just before its lookup, so the
    // message names iv_vip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
