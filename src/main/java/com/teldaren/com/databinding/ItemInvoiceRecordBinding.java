/*
 * Binds four text views of a row layout with a ConstraintLayout root to typed final fields. Both
 * inflate overloads end in bind. bind looks up each text view by id in a fixed order and builds
 * the binding only if all four are present, so no field is ever null. The first absent one raises
 * a NullPointerException that names its resource, and the lookups after it are skipped.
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

public final class ItemInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemInvoiceRecordMoney;

  @NonNull
  public final TextView tvItemInvoiceRecordStatus;

  @NonNull
  public final TextView tvItemInvoiceRecordTime;

  @NonNull
  public final TextView tvItemInvoiceRecordTitle;

  /**
   * Private, so every instance has passed through bind's checks.
   */
  private ItemInvoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemInvoiceRecordMoney, @NonNull TextView tvItemInvoiceRecordStatus,
      @NonNull TextView tvItemInvoiceRecordTime, @NonNull TextView tvItemInvoiceRecordTitle) {
    this.rootView = rootView;
    this.tvItemInvoiceRecordMoney = tvItemInvoiceRecordMoney;
    this.tvItemInvoiceRecordStatus = tvItemInvoiceRecordStatus;
    this.tvItemInvoiceRecordTime = tvItemInvoiceRecordTime;
    this.tvItemInvoiceRecordTitle = tvItemInvoiceRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params, while attaching is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If the money and status views are found but tv_item_invoice_record_time is not, id still
    // holds that id at the break, so the message names it and the title lookup never runs.
    missingId: {
      id = R.id.tv_item_invoice_record_money;
      TextView tvItemInvoiceRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceRecordMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_record_status;
      TextView tvItemInvoiceRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_record_time;
      TextView tvItemInvoiceRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_record_title;
      TextView tvItemInvoiceRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceRecordTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemInvoiceRecordBinding((ConstraintLayout) rootView, tvItemInvoiceRecordMoney,
          tvItemInvoiceRecordStatus, tvItemInvoiceRecordTime, tvItemInvoiceRecordTitle);
    }
    // getResourceName turns the failing id left by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
