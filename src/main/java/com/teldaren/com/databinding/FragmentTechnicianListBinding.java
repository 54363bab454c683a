/*
 * Inflates or wraps the fragment_technician_list layout and exposes its root ConstraintLayout
 * together with a RecyclerView and a SmartRefreshLayout. The inflate overloads delegate to bind,
 * which checks the RecyclerView first and then the refresh layout. bind throws a
 * NullPointerException naming the first one that is absent.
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

public final class FragmentTechnicianListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTechnician;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentTechnicianListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTechnicianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at this step. It is attached separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_technician_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicianListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the RecyclerView is checked first, a layout missing both views reports
      // rvTechnician, not smartRefreshLayout.
      id = R.id.rvTechnician;
      RecyclerView rvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnician == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root cast still fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentTechnicianListBinding((ConstraintLayout) rootView, rvTechnician,
          smartRefreshLayout);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
