/*
 * Binds the add-clock screen's layout, exposing its ConstraintLayout root, a CustomToolBar and a
 * FrameLayout container as typed fields. inflate builds the view tree and forwards it to bind.
 * bind creates an instance only after it finds both children beneath the root, so neither field is
 * null on a constructed object.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityOnlyProjectAddClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar customToolBar;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityOnlyProjectAddClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBar customToolBar, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyProjectAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyProjectAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_only_project_add_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyProjectAddClockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = R.id.customToolBar;
      CustomToolBar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // If only flContainer is missing, the error names flContainer because customToolBar was
      // already found; if both are missing, only customToolBar is named, since the search stops at
      // the first failure.
      return new ActivityOnlyProjectAddClockBinding((ConstraintLayout) rootView, customToolBar,
          flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
