/*
 * Holds direct references to the views of the item_refund_record layout so callers can fill one
 * refund record row without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves each required child by id and packs them into an
 * instance. bind can also wrap a tree that was inflated elsewhere. Every field is final and set
 * once in the private constructor, so a binding keeps referring to the same views for its whole
 * lifetime.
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

public final class ItemRefundRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is not one of the looked-up children and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself,
   * yet bind still requires it, so removing order_barrier from the layout makes bind throw.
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
   * Nested list inside the row; this binding only exposes it, so setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView orderTypeRecyclerview;

  /**
   * Private so that instances come only from bind, which passes views it has found under the given
   * root.
   */
  private ItemRefundRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier orderBarrier,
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

  /**
   * Returns the stored root; calling it repeatedly gives the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent passed but attachToRoot false, so the parent only supplies layout
   * parameters; attaching is then done by addView, and only when attachToParent is true. In that
   * case parent must be non-null, or addView throws a NullPointerException. For example, an
   * adapter would pass its RecyclerView as parent with false and leave attaching to the
   * RecyclerView.
   */
  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order and returns a binding only if all of them are
   * found.
   */
  @NonNull
  public static ItemRefundRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view. For example, if order_barrier and order_date exist but order_evaluate does
    // not, id equals R.id.order_evaluate when control leaves the block.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemRefundRecordBinding((ConstraintLayout) rootView, orderBarrier, orderDate,
          orderEvaluate, orderHead, orderNick, orderNo, orderScore, orderStatus, orderTotal,
          orderTotalHint, orderTypeRecyclerview);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
