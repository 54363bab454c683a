/*
 * Binds the item_order_cancel_reason row, a LinearLayout holding an ImageView and a TextView.
 * inflate builds the row from its layout and passes it to bind, which finds the two children by
 * id, image first, and builds the binding. If either child is absent, bind throws with that
 * child's resource name.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

/**
 * 个人中心==》订单取消底部弹框,取消原因子项
 */
public final class ItemOrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemOrderCancelReason;

  @NonNull
  public final TextView tvItemOrderCancelReason;

  private ItemOrderCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemOrderCancelReason, @NonNull TextView tvItemOrderCancelReason) {
    this.rootView = rootView;
    this.ivItemOrderCancelReason = ivItemOrderCancelReason;
    this.tvItemOrderCancelReason = tvItemOrderCancelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens on the next lines, so it
    // occurs only when attachToParent is true, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names
      // iv_item_order_cancel_reason.
      id = R.id.iv_item_order_cancel_reason;
      ImageView ivItemOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_item_order_cancel_reason;
      TextView tvItemOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderCancelReason == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed; a root of another type fails with
      // ClassCastException.
      return new ItemOrderCancelReasonBinding((LinearLayout) rootView, ivItemOrderCancelReason,
          tvItemOrderCancelReason);
    }
    // Control reaches this line only by a break out of the labeled block, so id holds the first
    // missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
