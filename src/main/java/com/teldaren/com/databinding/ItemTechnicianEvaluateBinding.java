/*
 * Binds item_technician_evaluate, a ConstraintLayout row with a custom rating bar, a nested
 * RecyclerView and three AppCompatTextView fields. inflate produces the tree, and bind requires
 * all five children by id. bind throws on the first child missing, or a ClassCastException when a
 * found view has the wrong type.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.order.RatingBar;

public final class ItemTechnicianEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is com.teldaren.com.widget.order.RatingBar, not android.widget.RatingBar; the layout must
   * use that class under ratingBarStar.
   */
  @NonNull
  public final RatingBar ratingBarStar;

  /**
   * Nested list inside the row; only the reference is held here, so the caller configures its
   * adapter.
   */
  @NonNull
  public final RecyclerView rvEvaluate;

  /**
   * The views at tvContent, tvNick and tvTime must be AppCompatTextView instances; a view of
   * another type makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemTechnicianEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingBarStar, @NonNull RecyclerView rvEvaluate,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNick,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ratingBarStar = ratingBarStar;
    this.rvEvaluate = rvEvaluate;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static ItemTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_technician_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rating bar, list, content, nick, then time, and id records the current
    // step. So if tvNick and tvTime are both missing, the exception names only tvNick.
    missingId: {
      id = R.id.ratingBarStar;
      RatingBar ratingBarStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarStar == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type fails here
      // rather than earlier.
      return new ItemTechnicianEvaluateBinding((ConstraintLayout) rootView, ratingBarStar,
          rvEvaluate, tvContent, tvNick, tvTime);
    }
    // Reached only by a break; the message names the resource whose lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
