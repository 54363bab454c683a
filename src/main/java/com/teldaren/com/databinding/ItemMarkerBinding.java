/*
 * Binds the item_marker layout, a ConstraintLayout holding a CustomRoundView and a background
 * ImageView. The inflate overloads create the view and pass it to bind, which finds both children
 * by id and wraps them. If either one is missing, bind throws an exception that names it.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

/**
 * marker
 */
public final class ItemMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundView crvItemMarker;

  @NonNull
  public final ImageView ivMarkerBg;

  private ItemMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundView crvItemMarker, @NonNull ImageView ivMarkerBg) {
    this.rootView = rootView;
    this.crvItemMarker = crvItemMarker;
    this.ivMarkerBg = ivMarkerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the root keep its XML layout params. With
    // the null parent that the one-argument overload passes, those params are dropped.
    View root = inflater.inflate(R.layout.item_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // crv_item_marker is checked first, so if both children are missing the message names it
      // rather than iv_marker_bg.
      id = R.id.crv_item_marker;
      CustomRoundView crvItemMarker = ViewBindings.findChildViewById(rootView, id);
      if (crvItemMarker == null) {
        break missingId;
      }

      id = R.id.iv_marker_bg;
      ImageView ivMarkerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new ItemMarkerBinding((ConstraintLayout) rootView, crvItemMarker, ivMarkerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
