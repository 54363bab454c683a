/*
 * Binds activity_main, whose ConstraintLayout root holds a FrameLayout container and a
 * BottomTabNavigation. inflate creates the tree and passes it to bind. bind requires both ids to
 * be present and otherwise throws with the name of the missing id.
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
import com.teldaren.com.widget.bottom_navigation.BottomTabNavigation;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for the binding's life, because bind checks it before calling the constructor.
   */
  @NonNull
  public final FrameLayout mainFlMainContainer;

  @NonNull
  public final BottomTabNavigation mainTab;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFlMainContainer, @NonNull BottomTabNavigation mainTab) {
    this.rootView = rootView;
    this.mainFlMainContainer = mainFlMainContainer;
    this.mainTab = mainTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root rather than parent; parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // The container is looked up first, so if both views are missing the error names
      // main_fl_main_container.
      id = R.id.main_fl_main_container;
      FrameLayout mainFlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFlMainContainer == null) {
        break missingId;
      }

      id = R.id.main_tab;
      BottomTabNavigation mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      // Both lookups have passed at this point, and the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainFlMainContainer, mainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
