/*
 * Gives typed access to one payment option: a check box, a method icon and label, and a
 * recommendation icon and text. The root ConstraintLayout is exposed again as itemBalanceRoot.
 * inflate loads the layout and calls bind, which takes the root by cast, then finds the five
 * children in order. It throws naming the first one absent, so a binding is only built with every
 * view present.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemBalancePayConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBalanceRoot;

  /**
   * An AppCompatCheckBox, so the view under pay_check must be that class or a subclass for the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatCheckBox payCheck;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView payRecommendIcon;

  @NonNull
  public final TextView payRecommendText;

  @NonNull
  public final TextView payTxt;

  private ItemBalancePayConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBalanceRoot, @NonNull AppCompatCheckBox payCheck,
      @NonNull ImageView payIcon, @NonNull ImageView payRecommendIcon,
      @NonNull TextView payRecommendText, @NonNull TextView payTxt) {
    this.rootView = rootView;
    this.itemBalanceRoot = itemBalanceRoot;
    this.payCheck = payCheck;
    this.payIcon = payIcon;
    this.payRecommendIcon = payRecommendIcon;
    this.payRecommendText = payRecommendText;
    this.payTxt = payTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalancePayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalancePayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row root because attachToRoot is false; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_balance_pay_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalancePayConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any id is assigned: this step cannot break out of the block, so Java still
      // finds id assigned on every path that reaches the throw. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout itemBalanceRoot = (ConstraintLayout) rootView;

      // From here each ID is stored before its lookup, so a failure reports the view that was just
      // searched for.
      id = R.id.pay_check;
      AppCompatCheckBox payCheck = ViewBindings.findChildViewById(rootView, id);
      if (payCheck == null) {
        break missingId;
      }

      id = R.id.pay_icon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.pay_recommend_icon;
      ImageView payRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (payRecommendIcon == null) {
        break missingId;
      }

      id = R.id.pay_recommend_text;
      TextView payRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (payRecommendText == null) {
        break missingId;
      }

      id = R.id.pay_txt;
      TextView payTxt = ViewBindings.findChildViewById(rootView, id);
      if (payTxt == null) {
        break missingId;
      }

      // rootView and itemBalanceRoot are passed the same object.
      return new ItemBalancePayConfigBinding((ConstraintLayout) rootView, itemBalanceRoot, payCheck,
          payIcon, payRecommendIcon, payRecommendText, payTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
