/*
 * Inflates or wraps the fragment_technician_evaluate layout and exposes its root ConstraintLayout
 * and a single RecyclerView. Both inflate overloads end in bind, which builds the binding when the
 * RecyclerView is found and otherwise throws a NullPointerException naming its ID.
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

public final class FragmentTechnicianEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTechnicianEvaluate;

  private FragmentTechnicianEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTechnicianEvaluate) {
    this.rootView = rootView;
    this.rvTechnicianEvaluate = rvTechnicianEvaluate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the root's layout params, and addView
    // below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_technician_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicianEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so the labelled block has one exit. A null result always
      // reports rvTechnicianEvaluate.
      id = R.id.rvTechnicianEvaluate;
      RecyclerView rvTechnicianEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicianEvaluate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the RecyclerView was found.
      return new FragmentTechnicianEvaluateBinding((ConstraintLayout) rootView,
          rvTechnicianEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
