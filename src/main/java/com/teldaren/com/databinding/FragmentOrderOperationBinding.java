/*
 * Holds a ConstraintLayout root and three required ShapeTextView children, found by id in bind
 * after either inflate overload has created the tree. bind checks bigButtonRight, then
 * smallButtonCenter, then smallButtonLeft, and builds the object only when all three are present.
 * The first absent view ends the call with an exception naming its id, so callers never get a
 * partly filled binding.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class FragmentOrderOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView bigButtonRight;

  @NonNull
  public final ShapeTextView smallButtonCenter;

  @NonNull
  public final ShapeTextView smallButtonLeft;

  private FragmentOrderOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView bigButtonRight, @NonNull ShapeTextView smallButtonCenter,
      @NonNull ShapeTextView smallButtonLeft) {
    this.rootView = rootView;
    this.bigButtonRight = bigButtonRight;
    this.smallButtonCenter = smallButtonCenter;
    this.smallButtonLeft = smallButtonLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only provides layout parameters; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_order_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderOperationBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each failed lookup stores its id and breaks out of this block to the shared throw, while the
    // success path returns from inside it; if two buttons are missing, only the one checked first
    // is named.
    missingId: {
      ShapeTextView bigButtonRight = ViewBindings.findChildViewById(rootView, R.id.bigButtonRight);
      if (bigButtonRight == null) {
        id = R.id.bigButtonRight;
        break missingId;
      }

      ShapeTextView smallButtonCenter = ViewBindings.findChildViewById(rootView, R.id.smallButtonCenter);
      if (smallButtonCenter == null) {
        id = R.id.smallButtonCenter;
        break missingId;
      }

      ShapeTextView smallButtonLeft = ViewBindings.findChildViewById(rootView, R.id.smallButtonLeft);
      if (smallButtonLeft == null) {
        id = R.id.smallButtonLeft;
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentOrderOperationBinding((ConstraintLayout) rootView, bigButtonRight,
          smallButtonCenter, smallButtonLeft);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
