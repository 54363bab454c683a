/*
 * Binds the dialog_refund layout to its ConstraintLayout root and seven children, among them the
 * edit fields refundContentEdit and refundMoney and a plain View named line. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each child by ID and
 * either returns a fully set binding or throws, naming the first ID it could not find. Fields are
 * final and hold only references, so text typed into the edit fields must be read from the views
 * when needed.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DialogRefundBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView refundConfirm;

  @NonNull
  public final EditText refundContentEdit;

  @NonNull
  public final TextView refundHint;

  /**
   * An EditText like refundContentEdit; the binding neither parses nor checks what is typed here.
   */
  @NonNull
  public final EditText refundMoney;

  @NonNull
  public final TextView refundMoneyHint;

  @NonNull
  public final TextView refundTitle;

  /**
   * Only bind reaches this, once all seven lookups have returned non-null views.
   */
  private DialogRefundBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView refundConfirm, @NonNull EditText refundContentEdit,
      @NonNull TextView refundHint, @NonNull EditText refundMoney,
      @NonNull TextView refundMoneyHint, @NonNull TextView refundTitle) {
    this.rootView = rootView;
    this.line = line;
    this.refundConfirm = refundConfirm;
    this.refundContentEdit = refundContentEdit;
    this.refundHint = refundHint;
    this.refundMoney = refundMoney;
    this.refundMoneyHint = refundMoneyHint;
    this.refundTitle = refundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root comes back detached.
   */
  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false defers adding to parent until the check below, so a true flag adds the
    // view exactly once.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, starting with line; with line and refund_title both absent,
      // the error names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refund_confirm;
      TextView refundConfirm = ViewBindings.findChildViewById(rootView, id);
      if (refundConfirm == null) {
        break missingId;
      }

      id = R.id.refund_content_edit;
      EditText refundContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (refundContentEdit == null) {
        break missingId;
      }

      id = R.id.refund_hint;
      TextView refundHint = ViewBindings.findChildViewById(rootView, id);
      if (refundHint == null) {
        break missingId;
      }

      id = R.id.refund_money;
      EditText refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refund_money_hint;
      TextView refundMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyHint == null) {
        break missingId;
      }

      id = R.id.refund_title;
      TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is of another class.
      return new DialogRefundBinding((ConstraintLayout) rootView, line, refundConfirm,
          refundContentEdit, refundHint, refundMoney, refundMoneyHint, refundTitle);
    }
    // For a missing refund_money, the message ends in id/refund_money, as getResourceName returns
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
