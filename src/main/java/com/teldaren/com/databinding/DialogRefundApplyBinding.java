/*
 * Binds the dialog_refund_apply layout to its ConstraintLayout root and five children: the edit
 * field etRefund, the image ivRefundClose and the text views tvHint, tvSure and tvTitle. Both
 * inflate overloads end in bind, which resolves each child by ID in that order. bind then either
 * builds the binding or throws, naming the first ID not found. The binding only holds references;
 * it reads no text and sets no listeners.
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

import com.hjq.shape.view.ShapeEditText;
import com.teldaren.com.R;

public final class DialogRefundApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeEditText, so a plain EditText under et_refund makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeEditText etRefund;

  @NonNull
  public final ImageView ivRefundClose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is the only path in, so no instance exists with a null child.
   */
  private DialogRefundApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etRefund, @NonNull ImageView ivRefundClose, @NonNull TextView tvHint,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRefund = etRefund;
    this.ivRefundClose = ivRefundClose;
    this.tvHint = tvHint;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static DialogRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view happens in the next step.
    View root = inflater.inflate(R.layout.dialog_refund_apply, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundApplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If several children are absent, the one earliest in this order is reported, so et_refund
      // is named before tv_sure.
      id = R.id.et_refund;
      ShapeEditText etRefund = ViewBindings.findChildViewById(rootView, id);
      if (etRefund == null) {
        break missingId;
      }

      id = R.id.iv_refund_close;
      ImageView ivRefundClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundClose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogRefundApplyBinding((ConstraintLayout) rootView, etRefund, ivRefundClose,
          tvHint, tvSure, tvTitle);
    }
    // id still holds the ID whose lookup failed, so the name it maps to identifies that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
