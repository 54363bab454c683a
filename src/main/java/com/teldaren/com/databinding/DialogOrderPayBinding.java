/*
 * Turns the dialog_order_pay layout into one object holding its root and four typed children:
 * ivClose, rvPayType, tvPay and tvPayNumber. Either inflate overload feeds the inflated root into
 * bind. bind finds each child by ID in a fixed order and either builds the binding or throws,
 * naming the first missing ID. The references are final and set once, so the binding stays valid
 * for as long as the inflated tree is kept.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class DialogOrderPayBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to ShapeConstraintLayout, so the layout's root
   * element must be of that class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayNumber;

  private DialogOrderPayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvPayType,
      @NonNull ShapeTextView tvPay, @NonNull AppCompatTextView tvPayNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPayType = rvPayType;
    this.tvPay = tvPay;
    this.tvPayNumber = tvPayNumber;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the next step, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.dialog_order_pay, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the report: if both rvPayType and tvPayNumber are missing, only
      // rvPayType is named.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tvPay;
      ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayNumber;
      AppCompatTextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root of another class throws
      // ClassCastException here.
      return new DialogOrderPayBinding((ShapeConstraintLayout) rootView, ivClose, rvPayType, tvPay,
          tvPayNumber);
    }
    // For a missing tvPay, the message ends in id/tvPay, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
