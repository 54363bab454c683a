/*
 * Binds the activity_invoice_record layout into four typed view fields on a ConstraintLayout root.
 * Control runs from inflate to bind. inflate creates the tree without attaching it and adds it to
 * the parent only on request. bind looks up each required id in a fixed order and builds the
 * binding only when all four are found. A tree missing any of them throws a NullPointerException
 * carrying the name of the first absent id, so no binding has null fields.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInvoiceRecord;

  @NonNull
  public final SmartRefreshLayout srlInvoiceRecord;

  @NonNull
  public final CustomToolBar toolbarInvoiceRecord;

  @NonNull
  public final TextView tvInvoiceRecordTip;

  private ActivityInvoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInvoiceRecord, @NonNull SmartRefreshLayout srlInvoiceRecord,
      @NonNull CustomToolBar toolbarInvoiceRecord, @NonNull TextView tvInvoiceRecordTip) {
    this.rootView = rootView;
    this.rvInvoiceRecord = rvInvoiceRecord;
    this.srlInvoiceRecord = srlInvoiceRecord;
    this.toolbarInvoiceRecord = toolbarInvoiceRecord;
    this.tvInvoiceRecordTip = tvInvoiceRecordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_record, parent, false);
    // Attaching by hand, instead of through the inflater, keeps the inflater's return value as the
    // new root rather than parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing only the first of them is
      // reported.
      id = R.id.rv_invoice_record;
      RecyclerView rvInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.srl_invoice_record;
      SmartRefreshLayout srlInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.toolbar_invoice_record;
      CustomToolBar toolbarInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.tv_invoice_record_tip;
      TextView tvInvoiceRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceRecordTip == null) {
        break missingId;
      }

      return new ActivityInvoiceRecordBinding((ConstraintLayout) rootView, rvInvoiceRecord,
          srlInvoiceRecord, toolbarInvoiceRecord, tvInvoiceRecordTip);
    }
    // If the three earlier views exist but tv_invoice_record_tip does not, id still holds
    // R.id.tv_invoice_record_tip. The message then ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
