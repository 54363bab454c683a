/*
 * Gives typed access to the fragment_main_order_list layout: a RecyclerView, a SmartRefreshLayout
 * and an AppCompatTextView under a ConstraintLayout root. Both inflate overloads finish in bind.
 * bind checks the three ids in order and returns a binding whose fields are all non-null, or
 * throws for the first id it cannot find.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEmptyOrder;

  private FragmentMainOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvEmptyOrder) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyOrder = tvEmptyOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent-derived layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned even when attaching, because the inflater is told not to
    // attach and addView is called separately; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The statements after this labeled block run only after a break, with id holding the failing
    // view's id. getResourceName turns that id into a name such as package:id/tvEmptyOrder for the
    // exception message.
    missingId: {
      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyOrder;
      AppCompatTextView tvEmptyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyOrder == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentMainOrderListBinding((ConstraintLayout) rootView, rvOrderList,
          smartRefreshLayout, tvEmptyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
