/*
 * Binds a row layout whose root is a SwipeLayout. It holds four ShapeTextView buttons, an
 * AppCompatImageView, a RecyclerView and eight AppCompatTextViews as final fields. The inflate
 * overloads create the view and pass it to bind, which finds each child by id in field order. The
 * first child not found is named in a NullPointerException. The root also fills the swipeLayout
 * field, so rootView and swipeLayout are one object. Because the private constructor is called
 * only after every lookup succeeds, code holding an instance can use any field without null
 * checks.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ShapeTextView buttonBuyAgain;

  @NonNull
  public final ShapeTextView buttonCancel;

  @NonNull
  public final ShapeTextView buttonFeedback;

  @NonNull
  public final ShapeTextView buttonPay;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * bind only locates this RecyclerView; it sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  /**
   * Holds the same object as rootView, so getRoot() and swipeLayout return the same view.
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

  /**
   * Takes the root twice, as rootView and as swipeLayout. bind passes the same cast view for both.
   */
  private ItemOrderListBinding(@NonNull SwipeLayout rootView,
      @NonNull ShapeTextView buttonBuyAgain, @NonNull ShapeTextView buttonCancel,
      @NonNull ShapeTextView buttonFeedback, @NonNull ShapeTextView buttonPay,
      @NonNull AppCompatImageView ivHead, @NonNull RecyclerView rvProjectList,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDeleteOrder,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvTecGrade,
      @NonNull AppCompatTextView tvTecName, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull AppCompatTextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.buttonBuyAgain = buttonBuyAgain;
    this.buttonCancel = buttonCancel;
    this.buttonFeedback = buttonFeedback;
    this.buttonPay = buttonPay;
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
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build layout params. Attaching happens below and
    // calls addView on the parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      // Checks follow field order. If buttonCancel and tvDate were both missing, the break happens
      // while id is buttonCancel, so only that id is reported.
      id = R.id.buttonBuyAgain;
      ShapeTextView buttonBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAgain == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ShapeTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonFeedback;
      ShapeTextView buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      ShapeTextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rvProjectList;
      // A RecyclerView here, not a text view. A layout that used a different view type under this
      // id would fail at this assignment rather than report a missing id.
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      // The swipe layout is the root, not a child, so it needs no lookup and does not set id. The
      // tvClose lookup overwrites id before any later break can use it.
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

      // The cast expects a SwipeLayout root; any other root type throws ClassCastException before
      // the constructor runs.
      return new ItemOrderListBinding((SwipeLayout) rootView, buttonBuyAgain, buttonCancel,
          buttonFeedback, buttonPay, ivHead, rvProjectList, swipeLayout, tvClose, tvDate,
          tvDeleteOrder, tvOrderStatus, tvTecGrade, tvTecName, tvTotalPrice, tvTotalPriceTitle);
    }
    // Only a break reaches here, so id is the resource of the first child not found, and its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
