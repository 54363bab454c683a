/*
 * Binds the item_refund layout to typed fields: a ConstraintLayout row with a Barrier, an
 * ImageView, eight TextViews and a RecyclerView. The two inflate methods build the view tree and
 * hand it to bind. bind finds all eleven children in a fixed order and constructs the object only
 * if none is missing. This class sets no adapter or layout manager on orderTypeRecyclerview and
 * writes no text; it only holds the references.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still a required child: if it is removed from the layout, bind throws.
   */
  @NonNull
  public final Barrier orderBarrier;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderEvaluate;

  @NonNull
  public final ImageView orderHead;

  @NonNull
  public final TextView orderNick;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderScore;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalHint;

  /**
   * A nested RecyclerView inside the row. It starts with whatever adapter and layout manager the
   * layout itself sets, since bind adds none.
   */
  @NonNull
  public final RecyclerView orderTypeRecyclerview;

  private ItemRefundBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier orderBarrier,
      @NonNull TextView orderDate, @NonNull TextView orderEvaluate, @NonNull ImageView orderHead,
      @NonNull TextView orderNick, @NonNull TextView orderNo, @NonNull TextView orderScore,
      @NonNull TextView orderStatus, @NonNull TextView orderTotal, @NonNull TextView orderTotalHint,
      @NonNull RecyclerView orderTypeRecyclerview) {
    this.rootView = rootView;
    this.orderBarrier = orderBarrier;
    this.orderDate = orderDate;
    this.orderEvaluate = orderEvaluate;
    this.orderHead = orderHead;
    this.orderNick = orderNick;
    this.orderNo = orderNo;
    this.orderScore = orderScore;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.orderTotalHint = orderTotalHint;
    this.orderTypeRecyclerview = orderTypeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; layout params
    // still follow parent when one is given.
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in declaration order, from order_barrier through order_type_recyclerview.
    // id is set before each, so a break leaves it on the first failure. For example, if both
    // order_date and order_no are missing, the message names order_date, because it is checked
    // fifth-earlier and stops the search.
    missingId: {
      id = R.id.order_barrier;
      Barrier orderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderBarrier == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_evaluate;
      TextView orderEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (orderEvaluate == null) {
        break missingId;
      }

      id = R.id.order_head;
      ImageView orderHead = ViewBindings.findChildViewById(rootView, id);
      if (orderHead == null) {
        break missingId;
      }

      id = R.id.order_nick;
      TextView orderNick = ViewBindings.findChildViewById(rootView, id);
      if (orderNick == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_score;
      TextView orderScore = ViewBindings.findChildViewById(rootView, id);
      if (orderScore == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_hint;
      TextView orderTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalHint == null) {
        break missingId;
      }

      id = R.id.order_type_recyclerview;
      RecyclerView orderTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRecyclerview == null) {
        break missingId;
      }

      // Only reached with all eleven views found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemRefundBinding((ConstraintLayout) rootView, orderBarrier, orderDate,
          orderEvaluate, orderHead, orderNick, orderNo, orderScore, orderStatus, orderTotal,
          orderTotalHint, orderTypeRecyclerview);
    }
    // getResourceName makes the thrown message name the missing view instead of showing its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
