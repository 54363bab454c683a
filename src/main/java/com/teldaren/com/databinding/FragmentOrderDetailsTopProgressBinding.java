/*
 * Wraps a ConstraintLayout root and its one required RecyclerView. Construction runs through
 * inflate, then bind, then the private constructor. bind throws instead of returning when the
 * RecyclerView id is not found under the root, so the field is never null.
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

public final class FragmentOrderDetailsTopProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopProgress;

  private FragmentOrderDetailsTopProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopProgress) {
    this.rootView = rootView;
    this.rvTopProgress = rvTopProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsTopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against a container and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details_top_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsTopProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // A match whose class is not RecyclerView throws ClassCastException at this assignment
      // rather than reaching the missing-id path.
      RecyclerView rvTopProgress = ViewBindings.findChildViewById(rootView, R.id.rvTopProgress);
      if (rvTopProgress == null) {
        id = R.id.rvTopProgress;
        break missingId;
      }

      return new FragmentOrderDetailsTopProgressBinding((ConstraintLayout) rootView, rvTopProgress);
    }
    // The numeric id is turned into its resource name so the exception message names the view that
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
