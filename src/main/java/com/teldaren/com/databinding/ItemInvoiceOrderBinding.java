/*
 * Binds an order row layout whose root is a SwipeLayout. It exposes two ShapeTextView buttons, an
 * image view, a RecyclerView for a nested list and eight AppCompatTextViews as typed final fields.
 * Both inflate overloads end in bind. bind resolves the twelve children by id in a fixed order,
 * reuses the root as the swipeLayout field, and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing child.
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

import com.daimajia.swipe.SwipeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ItemInvoiceOrderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as SwipeLayout, the same object held in swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ShapeTextView buttonBuyAgain;

  @NonNull
  public final ShapeTextView buttonInvoice;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * Only the view is held here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  /**
   * Filled from the root in bind rather than found by id, so it and getRoot refer to one object.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDeleteOrder;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvTecGrade;

  @NonNull
  public final AppCompatTextView tvTecName;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceTitle;

  private ItemInvoiceOrderBinding(@NonNull SwipeLayout rootView,
      @NonNull ShapeTextView buttonBuyAgain, @NonNull ShapeTextView buttonInvoice,
      @NonNull AppCompatImageView ivHead, @NonNull RecyclerView rvProjectList,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDeleteOrder,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvTecGrade,
      @NonNull AppCompatTextView tvTecName, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull AppCompatTextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.buttonBuyAgain = buttonBuyAgain;
    this.buttonInvoice = buttonInvoice;
    this.ivHead = ivHead;
    this.rvProjectList = rvProjectList;
    this.swipeLayout = swipeLayout;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTecGrade = tvTecGrade;
    this.tvTecName = tvTecName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the step in progress. For example, if buttonBuyAgain,
    // buttonInvoice, ivHead and rvProjectList are found but tvClose is missing, the break leaves
    // tvClose in id and the six later lookups never run.
    missingId: {
      id = R.id.buttonBuyAgain;
      ShapeTextView buttonBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAgain == null) {
        break missingId;
      }

      id = R.id.buttonInvoice;
      ShapeTextView buttonInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvoice == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rvProjectList;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups; a root that is not a SwipeLayout throws
      // ClassCastException here, before tvClose is searched, instead of the missing-view
      // exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeleteOrder;
      AppCompatTextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTecGrade;
      AppCompatTextView tvTecGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTecGrade == null) {
        break missingId;
      }

      id = R.id.tvTecName;
      AppCompatTextView tvTecName = ViewBindings.findChildViewById(rootView, id);
      if (tvTecName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle;
      AppCompatTextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root passed here and swipeLayout
      // are the same object.
      return new ItemInvoiceOrderBinding((SwipeLayout) rootView, buttonBuyAgain, buttonInvoice,
          ivHead, rvProjectList, swipeLayout, tvClose, tvDate, tvDeleteOrder, tvOrderStatus,
          tvTecGrade, tvTecName, tvTotalPrice, tvTotalPriceTitle);
    }
    // getResourceName maps the failing id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
