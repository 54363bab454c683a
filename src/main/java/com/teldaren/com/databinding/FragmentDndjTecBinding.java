/*
 * Gives typed access to a layout rooted in a ConstraintLayout that contains a RecyclerView and a
 * SmartRefreshLayout. inflate creates the view tree and hands it to bind. bind finds the
 * RecyclerView first and the refresh layout second, and throws on the first one that is missing.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDndjTecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTechnician;

  /**
   * A child of the root found by id; the root here is a ConstraintLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentDndjTecBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTechnician, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvTechnician = rvTechnician;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDndjTecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDndjTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dndj_tec, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDndjTecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTechnician;
      RecyclerView rvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnician == null) {
        break missingId;
      }

      // Reached only when rvTechnician was found. If this lookup fails, id is
      // R.id.smartRefreshLayout and the message names it.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is not a ConstraintLayout.
      return new FragmentDndjTecBinding((ConstraintLayout) rootView, rvTechnician,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
