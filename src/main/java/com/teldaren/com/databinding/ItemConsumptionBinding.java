/*
 * Binds the item_consumption layout: a root ConstraintLayout plus thirteen child views, namely a
 * barrier, one image, ten text views and a RecyclerView. The inflate overloads inflate the layout
 * and hand the root to bind, which finds each child by ID in declaration order and passes them all
 * to the private constructor. Either every field is filled or bind throws, naming the first ID it
 * could not find, so code holding an instance can use any field without null checks. Three money
 * texts each come with a separate hint view.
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

public final class ItemConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier orderBarrier;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ImageView orderHead;

  /**
   * Each value view and its hint are distinct fields bound to distinct IDs, so setting one never
   * changes the other.
   */
  @NonNull
  public final TextView orderMoneyConsumption;

  @NonNull
  public final TextView orderMoneyConsumptionHint;

  @NonNull
  public final TextView orderMoneyProject;

  @NonNull
  public final TextView orderMoneyProjectHint;

  @NonNull
  public final TextView orderMoneyReal;

  @NonNull
  public final TextView orderMoneyRealHint;

  @NonNull
  public final TextView orderNick;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderScore;

  @NonNull
  public final RecyclerView orderTypeRecyclerview;

  private ItemConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier orderBarrier, @NonNull TextView orderDate, @NonNull ImageView orderHead,
      @NonNull TextView orderMoneyConsumption, @NonNull TextView orderMoneyConsumptionHint,
      @NonNull TextView orderMoneyProject, @NonNull TextView orderMoneyProjectHint,
      @NonNull TextView orderMoneyReal, @NonNull TextView orderMoneyRealHint,
      @NonNull TextView orderNick, @NonNull TextView orderNo, @NonNull TextView orderScore,
      @NonNull RecyclerView orderTypeRecyclerview) {
    this.rootView = rootView;
    this.orderBarrier = orderBarrier;
    this.orderDate = orderDate;
    this.orderHead = orderHead;
    this.orderMoneyConsumption = orderMoneyConsumption;
    this.orderMoneyConsumptionHint = orderMoneyConsumptionHint;
    this.orderMoneyProject = orderMoneyProject;
    this.orderMoneyProjectHint = orderMoneyProjectHint;
    this.orderMoneyReal = orderMoneyReal;
    this.orderMoneyRealHint = orderMoneyRealHint;
    this.orderNick = orderNick;
    this.orderNo = orderNo;
    this.orderScore = orderScore;
    this.orderTypeRecyclerview = orderTypeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent-based layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only shapes the root's layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_consumption, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so the break leaves it on the first absent view; with
    // thirteen checks in a row, a layout missing both order_no and order_score reports only
    // order_no, the earlier of the two.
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

      id = R.id.order_head;
      ImageView orderHead = ViewBindings.findChildViewById(rootView, id);
      if (orderHead == null) {
        break missingId;
      }

      id = R.id.order_money_consumption;
      TextView orderMoneyConsumption = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyConsumption == null) {
        break missingId;
      }

      // Each hint view is looked up right after its value view, so when both are absent the value
      // ID is the one reported.
      id = R.id.order_money_consumption_hint;
      TextView orderMoneyConsumptionHint = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyConsumptionHint == null) {
        break missingId;
      }

      id = R.id.order_money_project;
      TextView orderMoneyProject = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyProject == null) {
        break missingId;
      }

      id = R.id.order_money_project_hint;
      TextView orderMoneyProjectHint = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyProjectHint == null) {
        break missingId;
      }

      id = R.id.order_money_real;
      TextView orderMoneyReal = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyReal == null) {
        break missingId;
      }

      id = R.id.order_money_real_hint;
      TextView orderMoneyRealHint = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyRealHint == null) {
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

      id = R.id.order_type_recyclerview;
      RecyclerView orderTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRecyclerview == null) {
        break missingId;
      }

      // Argument order must match the parameter list exactly; most parameters share the TextView
      // type, so a swap would still compile and bind the wrong view to a field.
      return new ItemConsumptionBinding((ConstraintLayout) rootView, orderBarrier, orderDate,
          orderHead, orderMoneyConsumption, orderMoneyConsumptionHint, orderMoneyProject,
          orderMoneyProjectHint, orderMoneyReal, orderMoneyRealHint, orderNick, orderNo, orderScore,
          orderTypeRecyclerview);
    }
    // Only reached via break; getResourceName gives the package:type/entry name for the error text
    // instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
