/*
 * Binds ten child views of a list row layout with a ConstraintLayout root to typed final fields,
 * among them the app's own HeadListView. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and builds the binding only after all ten
 * lookups succeed, so no field is ever null. The first absent child aborts binding with a
 * NullPointerException that carries that child's resource name.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.headListView.HeadListView;

public final class ItemHomeSupportBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to a HeadListView, so the layout must declare that class under
   * this id or bind throws ClassCastException.
   */
  @NonNull
  public final HeadListView headlistview;

  @NonNull
  public final AppCompatImageView ivItemSupport;

  @NonNull
  public final AppCompatImageView ivItemSupportChoose;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AppCompatTextView tvCouponPriceHint;

  @NonNull
  public final TextView tvItemSupportChoose;

  @NonNull
  public final TextView tvItemSupportPrice;

  @NonNull
  public final TextView tvItemSupportRealMoney;

  @NonNull
  public final TextView tvItemSupportTime;

  @NonNull
  public final TextView tvItemSupportTitle;

  private ItemHomeSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadListView headlistview, @NonNull AppCompatImageView ivItemSupport,
      @NonNull AppCompatImageView ivItemSupportChoose, @NonNull TextView tv,
      @NonNull AppCompatTextView tvCouponPriceHint, @NonNull TextView tvItemSupportChoose,
      @NonNull TextView tvItemSupportPrice, @NonNull TextView tvItemSupportRealMoney,
      @NonNull TextView tvItemSupportTime, @NonNull TextView tvItemSupportTitle) {
    this.rootView = rootView;
    this.headlistview = headlistview;
    this.ivItemSupport = ivItemSupport;
    this.ivItemSupportChoose = ivItemSupportChoose;
    this.tv = tv;
    this.tvCouponPriceHint = tvCouponPriceHint;
    this.tvItemSupportChoose = tvItemSupportChoose;
    this.tvItemSupportPrice = tvItemSupportPrice;
    this.tvItemSupportRealMoney = tvItemSupportRealMoney;
    this.tvItemSupportTime = tvItemSupportTime;
    this.tvItemSupportTitle = tvItemSupportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater and applied by hand below, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes its id into id before searching, so after a break id still holds the id
    // that failed. For example, if headlistview and iv_item_support are found but
    // iv_item_support_choose is not, the message names iv_item_support_choose and the seven later
    // ids are never looked up.
    missingId: {
      id = R.id.headlistview;
      HeadListView headlistview = ViewBindings.findChildViewById(rootView, id);
      if (headlistview == null) {
        break missingId;
      }

      id = R.id.iv_item_support;
      AppCompatImageView ivItemSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSupport == null) {
        break missingId;
      }

      id = R.id.iv_item_support_choose;
      AppCompatImageView ivItemSupportChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSupportChoose == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCouponPriceHint;
      AppCompatTextView tvCouponPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_item_support_choose;
      TextView tvItemSupportChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_support_price;
      TextView tvItemSupportPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_support_real_money;
      TextView tvItemSupportRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_support_time;
      TextView tvItemSupportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportTime == null) {
        break missingId;
      }

      id = R.id.tv_item_support_title;
      TextView tvItemSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new ItemHomeSupportBinding((ConstraintLayout) rootView, headlistview, ivItemSupport,
          ivItemSupportChoose, tv, tvCouponPriceHint, tvItemSupportChoose, tvItemSupportPrice,
          tvItemSupportRealMoney, tvItemSupportTime, tvItemSupportTitle);
    }
    // getResourceName converts the failing numeric id into its readable resource name, so the
    // message tells which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
