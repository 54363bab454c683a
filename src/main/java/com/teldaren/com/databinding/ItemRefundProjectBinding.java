/*
 * Binds the item_refund_project layout, a ConstraintLayout with three TextViews, to final fields.
 * inflate creates the view tree and optionally attaches it. bind then resolves comment_money,
 * comment_num and comment_type in that order and constructs the binding. It throws
 * NullPointerException naming the first absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

/**
 * Constructed only through bind, so each field holds a view that bind actually found.
 */
public final class ItemRefundProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentMoney;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView commentType;

  private ItemRefundProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentMoney, @NonNull TextView commentNum, @NonNull TextView commentType) {
    this.rootView = rootView;
    this.commentMoney = commentMoney;
    this.commentNum = commentNum;
    this.commentType = commentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. Passing parent still lets
    // it produce matching layout params.
    View root = inflater.inflate(R.layout.item_refund_project, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With id set before each lookup, a missing comment_num reports comment_num, and comment_type
    // is then never searched.
    missingId: {
      id = R.id.comment_money;
      TextView commentMoney = ViewBindings.findChildViewById(rootView, id);
      if (commentMoney == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.comment_type;
      TextView commentType = ViewBindings.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRefundProjectBinding((ConstraintLayout) rootView, commentMoney, commentNum,
          commentType);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
