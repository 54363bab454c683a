/*
 * Gives typed access to the views of the activity_invoice_order layout. inflate builds the view
 * tree and hands it to bind, which looks up the list, the refresh layout and the toolbar by id and
 * stores them in final fields. bind can also be called on a tree inflated elsewhere. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInvoiceOrder;

  @NonNull
  public final SmartRefreshLayout srlInvoiceOrder;

  @NonNull
  public final CustomToolBar toolbarInvoiceOrder;

  private ActivityInvoiceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInvoiceOrder, @NonNull SmartRefreshLayout srlInvoiceOrder,
      @NonNull CustomToolBar toolbarInvoiceOrder) {
    this.rootView = rootView;
    this.rvInvoiceOrder = rvInvoiceOrder;
    this.srlInvoiceOrder = srlInvoiceOrder;
    this.toolbarInvoiceOrder = toolbarInvoiceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated tree stays detached, and the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent,
    // and that root is the view bind must receive. When parent is given, it only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_invoice_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.rv_invoice_order;
      RecyclerView rvInvoiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceOrder == null) {
        break missingId;
      }

      id = R.id.srl_invoice_order;
      SmartRefreshLayout srlInvoiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (srlInvoiceOrder == null) {
        break missingId;
      }

      id = R.id.toolbar_invoice_order;
      CustomToolBar toolbarInvoiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvoiceOrder == null) {
        break missingId;
      }

      return new ActivityInvoiceOrderBinding((LinearLayout) rootView, rvInvoiceOrder,
          srlInvoiceOrder, toolbarInvoiceOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
