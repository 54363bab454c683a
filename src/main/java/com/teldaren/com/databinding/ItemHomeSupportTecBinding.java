/*
 * Binds six child views of a list row layout with a ConstraintLayout root to typed final fields.
 * Both inflate overloads end in bind. bind looks up the children by id in a fixed order and calls
 * the private constructor only when all six are found. The first missing child instead raises a
 * NullPointerException that names its resource, and the later ids are not searched.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemHomeSupportTecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same field name and id name appear in ItemInvoiceOrderBinding, but this one resolves
   * inside this row's own root only.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivItemSupportTecStatus;

  @NonNull
  public final TextView tvItemSupportDistances;

  @NonNull
  public final TextView tvItemSupportTecNick;

  @NonNull
  public final TextView tvItemSupportTime;

  /**
   * Typed as AppCompatImageView despite its prefix, so the layout must declare an image view under
   * tvToOrder or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvToOrder;

  private ItemHomeSupportTecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivItemSupportTecStatus,
      @NonNull TextView tvItemSupportDistances, @NonNull TextView tvItemSupportTecNick,
      @NonNull TextView tvItemSupportTime, @NonNull AppCompatImageView tvToOrder) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivItemSupportTecStatus = ivItemSupportTecStatus;
    this.tvItemSupportDistances = tvItemSupportDistances;
    this.tvItemSupportTecNick = tvItemSupportTecNick;
    this.tvItemSupportTime = tvItemSupportTime;
    this.tvToOrder = tvToOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSupportTecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSupportTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root
    // while attaching by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_support_tec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSupportTecBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of steps fixes which id is reported: if ivHead is found but
    // iv_item_support_tec_status is not, the message names iv_item_support_tec_status and the four
    // remaining lookups are skipped.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_item_support_tec_status;
      AppCompatImageView ivItemSupportTecStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSupportTecStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_support_distances;
      TextView tvItemSupportDistances = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportDistances == null) {
        break missingId;
      }

      id = R.id.tv_item_support_tec_nick;
      TextView tvItemSupportTecNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportTecNick == null) {
        break missingId;
      }

      id = R.id.tv_item_support_time;
      TextView tvItemSupportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSupportTime == null) {
        break missingId;
      }

      id = R.id.tvToOrder;
      AppCompatImageView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemHomeSupportTecBinding((ConstraintLayout) rootView, ivHead,
          ivItemSupportTecStatus, tvItemSupportDistances, tvItemSupportTecNick, tvItemSupportTime,
          tvToOrder);
    }
    // getResourceName gives the readable name of the id left in id by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
