/*
 * Binds a toolbar layout whose root is itself a Toolbar: left and right icons, left, center and
 * right titles, a center hint and the layouts holding them become final fields. inflate builds the
 * tree from base_layout_toolbar and passes its root to bind. bind resolves ten children by ID in
 * field order and reuses the root for toolbarRoot. Only when every child is found does the private
 * constructor run; otherwise bind throws, naming the first missing ID.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class BaseLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final ImageView toolbarIconRight;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final FrameLayout toolbarLeftLayout;

  /**
   * Ends up as the same Toolbar object as rootView; getRoot returns one reference and this public
   * field exposes the other.
   */
  @NonNull
  public final Toolbar toolbarRoot;

  @NonNull
  public final TextView toolbarTitleCenter;

  @NonNull
  public final TextView toolbarTitleCenterHint;

  @NonNull
  public final LinearLayout toolbarTitleCenterLayout;

  @NonNull
  public final TextView toolbarTitleLeft;

  @NonNull
  public final TextView toolbarTitleRight;

  @NonNull
  public final FrameLayout toolbarTitleRightLayout;

  private BaseLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarIconLeft,
      @NonNull ImageView toolbarIconRight, @NonNull RelativeLayout toolbarLayout,
      @NonNull FrameLayout toolbarLeftLayout, @NonNull Toolbar toolbarRoot,
      @NonNull TextView toolbarTitleCenter, @NonNull TextView toolbarTitleCenterHint,
      @NonNull LinearLayout toolbarTitleCenterLayout, @NonNull TextView toolbarTitleLeft,
      @NonNull TextView toolbarTitleRight, @NonNull FrameLayout toolbarTitleRightLayout) {
    this.rootView = rootView;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarIconRight = toolbarIconRight;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLeftLayout = toolbarLeftLayout;
    this.toolbarRoot = toolbarRoot;
    this.toolbarTitleCenter = toolbarTitleCenter;
    this.toolbarTitleCenterHint = toolbarTitleCenterHint;
    this.toolbarTitleCenterLayout = toolbarTitleCenterLayout;
    this.toolbarTitleLeft = toolbarTitleLeft;
    this.toolbarTitleRight = toolbarTitleRight;
    this.toolbarTitleRightLayout = toolbarTitleRightLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the toolbar is created detached with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the Toolbar root itself instead of parent, and bind
    // must receive that root for its cast to Toolbar to hold.
    View root = inflater.inflate(R.layout.base_layout_toolbar, parent, false);
    // Requires a non-null parent when the flag is true; the toolbar is then appended as the last
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.toolbar_icon_left;
      // These lookups search only the views below the Toolbar root, so each ID must belong to a
      // descendant, not to the root element.
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_right;
      ImageView toolbarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_layout;
      FrameLayout toolbarLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftLayout == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup because findChildViewById skips rootView
      // itself. The cast sits between the lookups, so a root that is not a Toolbar throws
      // ClassCastException once the first four children are found, before the remaining six are
      // checked.
      Toolbar toolbarRoot = (Toolbar) rootView;

      id = R.id.toolbar_title_center;
      TextView toolbarTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_title_center_hint;
      TextView toolbarTitleCenterHint = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenterHint == null) {
        break missingId;
      }

      id = R.id.toolbar_title_center_layout;
      LinearLayout toolbarTitleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_left;
      TextView toolbarTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_title_right;
      TextView toolbarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title_right_layout;
      FrameLayout toolbarTitleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleRightLayout == null) {
        break missingId;
      }

      // The root is cast a second time here; the earlier cast has already succeeded by this point,
      // so this one cannot fail.
      return new BaseLayoutToolbarBinding((Toolbar) rootView, toolbarIconLeft, toolbarIconRight,
          toolbarLayout, toolbarLeftLayout, toolbarRoot, toolbarTitleCenter, toolbarTitleCenterHint,
          toolbarTitleCenterLayout, toolbarTitleLeft, toolbarTitleRight, toolbarTitleRightLayout);
    }
    // For example, if toolbar_title_center_hint is absent while all earlier views exist, id holds
    // that hint's ID and the message ends with ":id/toolbar_title_center_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
