/*
 * Binds view_head_view, a ConstraintLayout root with a CustomRoundView and an ImageView. inflate
 * builds the tree and calls bind. bind finds the two children by id, head first, and wraps them
 * with the root in a holder whose fields never change. getRoot returns the tree so the caller can
 * place it on screen.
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

public final class ViewHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundView head;

  @NonNull
  public final ImageView imageAnimView;

  private ViewHeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomRoundView head,
      @NonNull ImageView imageAnimView) {
    this.rootView = rootView;
    this.head = head;
    this.imageAnimView = imageAnimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.head;
      // The layout must declare a CustomRoundView, or a subclass, under this id, or the assignment
      // throws ClassCastException instead of reporting a missing view.
      CustomRoundView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageAnimView;
      ImageView imageAnimView = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimView == null) {
        break missingId;
      }

      return new ViewHeadViewBinding((ConstraintLayout) rootView, head, imageAnimView);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
