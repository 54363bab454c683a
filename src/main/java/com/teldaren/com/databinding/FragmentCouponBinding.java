/*
 * Maps a ConstraintLayout-rooted layout holding a confirm TextView, a nested ConstraintLayout and
 * a RecyclerView onto typed fields. inflate builds the tree and passes it to bind. bind looks up
 * the three children in a fixed order and creates the binding only when all are present; otherwise
 * it throws, naming the first absent one.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * A ConstraintLayout found below the root by id, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ConstraintLayout confirmLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, then confirm_layout, then recyclerView. For example, if only
    // recyclerView is missing, the first two succeed and id is R.id.recyclerView at the break.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCouponBinding((ConstraintLayout) rootView, confirm, confirmLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
