/*
 * Binds the views of the item_comment layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes it to bind, or a caller
 * with an already inflated view calls bind directly. bind resolves eleven child views by ID in a
 * fixed order, and the private constructor only stores them. A binding is either complete or not
 * created at all: any missing ID makes bind throw, so every public field is non-null once an
 * instance exists.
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
import com.teldaren.com.widget.order.OrderInfoView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind requires it like the others,
   * so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier commentBarrier;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentEvaluate;

  @NonNull
  public final ImageView commentHead;

  @NonNull
  public final TextView commentNick;

  @NonNull
  public final OrderInfoView commentOrderInfo;

  @NonNull
  public final TextView commentScore;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final TextView commentTotalHint;

  @NonNull
  public final RecyclerView commentTypeRecyclerview;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier commentBarrier,
      @NonNull TextView commentDate, @NonNull TextView commentEvaluate,
      @NonNull ImageView commentHead, @NonNull TextView commentNick,
      @NonNull OrderInfoView commentOrderInfo, @NonNull TextView commentScore,
      @NonNull TextView commentStatus, @NonNull TextView commentTotal,
      @NonNull TextView commentTotalHint, @NonNull RecyclerView commentTypeRecyclerview) {
    this.rootView = rootView;
    this.commentBarrier = commentBarrier;
    this.commentDate = commentDate;
    this.commentEvaluate = commentEvaluate;
    this.commentHead = commentHead;
    this.commentNick = commentNick;
    this.commentOrderInfo = commentOrderInfo;
    this.commentScore = commentScore;
    this.commentStatus = commentStatus;
    this.commentTotal = commentTotal;
    this.commentTotalHint = commentTotalHint;
    this.commentTypeRecyclerview = commentTypeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout params from a parent and is never
    // attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false, so the inflater can still use the
    // parent to build layout params for the root, while adding the view is left to the step below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still names the view that was missing; e.g. if comment_date is absent, id holds
    // R.id.comment_date and the barrier already found is discarded.
    missingId: {
      id = R.id.comment_barrier;
      Barrier commentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (commentBarrier == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_evaluate;
      TextView commentEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (commentEvaluate == null) {
        break missingId;
      }

      id = R.id.comment_head;
      ImageView commentHead = ViewBindings.findChildViewById(rootView, id);
      if (commentHead == null) {
        break missingId;
      }

      id = R.id.comment_nick;
      TextView commentNick = ViewBindings.findChildViewById(rootView, id);
      if (commentNick == null) {
        break missingId;
      }

      id = R.id.comment_order_info;
      OrderInfoView commentOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOrderInfo == null) {
        break missingId;
      }

      id = R.id.comment_score;
      TextView commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_total;
      TextView commentTotal = ViewBindings.findChildViewById(rootView, id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.comment_total_hint;
      TextView commentTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (commentTotalHint == null) {
        break missingId;
      }

      id = R.id.comment_type_recyclerview;
      RecyclerView commentTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, and that
      // check comes only after all eleven children were found.
      return new ItemCommentBinding((ConstraintLayout) rootView, commentBarrier, commentDate,
          commentEvaluate, commentHead, commentNick, commentOrderInfo, commentScore, commentStatus,
          commentTotal, commentTotalHint, commentTypeRecyclerview);
    }
    // Reached only through a break; getResourceName turns the int into a package:type/entry
    // string, so the message ends in something like id/comment_date rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
