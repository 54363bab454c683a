/*
 * Binds a ConstraintLayout root to a required RecyclerView and a required AppCompatTextView.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up both ids
 * in turn and then either calls the private constructor or throws for the first absent view.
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

public final class FragmentOrderTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final AppCompatTextView tvNoTime;

  private FragmentOrderTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDate, @NonNull AppCompatTextView tvNoTime) {
    this.rootView = rootView;
    this.rvDate = rvDate;
    this.tvNoTime = tvNoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout parameters; attaching happens in the
    // addView call below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTimeSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, R.id.rvDate);
      if (rvDate == null) {
        id = R.id.rvDate;
        break missingId;
      }

      // rvDate is checked first, so if both ids are absent the exception names rvDate; tvNoTime is
      // looked up only once rvDate was found.
      AppCompatTextView tvNoTime = ViewBindings.findChildViewById(rootView, R.id.tvNoTime);
      if (tvNoTime == null) {
        id = R.id.tvNoTime;
        break missingId;
      }

      // Both children were found; the root cast still throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new FragmentOrderTimeSelectBinding((ConstraintLayout) rootView, rvDate, tvNoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
