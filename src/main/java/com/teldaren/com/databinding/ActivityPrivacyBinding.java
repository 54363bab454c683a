/*
 * Binds the activity_privacy layout, whose root is a LinearLayout, to a holder with its list and
 * toolbar views. inflate creates the tree without attaching it, adds it to the parent if asked,
 * then calls bind. bind checks that each required id is present before it builds the holder.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrivacy;

  @NonNull
  public final CustomToolBar toolbarPrivacy;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPrivacy,
      @NonNull CustomToolBar toolbarPrivacy) {
    this.rootView = rootView;
    this.rvPrivacy = rvPrivacy;
    this.toolbarPrivacy = toolbarPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityPrivacyBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater give the root layout params from the
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityPrivacyBinding.bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked before the toolbar; if both are absent, only rv_privacy appears in the
      // exception.
      id = R.id.rv_privacy;
      RecyclerView rvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar_privacy;
      CustomToolBar toolbarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacy == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ActivityPrivacyBinding((LinearLayout) rootView, rvPrivacy, toolbarPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
