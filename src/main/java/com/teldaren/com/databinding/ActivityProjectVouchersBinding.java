/*
 * Binds the activity_project_vouchers layout, a ConstraintLayout holding a FragmentContainerView
 * and a toolbar, to a typed holder. inflate creates the tree unattached, optionally adds it to the
 * given parent, and then defers to bind. bind returns a holder only when both children exist and
 * otherwise throws, naming the first id that was absent.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityProjectVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerLayout;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityProjectVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerLayout, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityProjectVouchersBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; a true attachToParent needs a non-null parent,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_project_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityProjectVouchersBinding.bind(root);
  }

  @NonNull
  public static ActivityProjectVouchersBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The container is looked up first, so if both children are absent the message names
      // container_layout, not toolbar.
      id = R.id.container_layout;
      FragmentContainerView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type fails only once both
      // children have been found.
      return new ActivityProjectVouchersBinding((ConstraintLayout) rootView, containerLayout,
          toolbar);
    }
    // This line is reached only through a break, so id always holds the id of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
