/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one ShapeView child,
 * shapeViewLine, as a final field. Both inflate overloads create the view and hand it to bind.
 * bind finds the child by id and throws a NullPointerException naming the id if it is absent, so a
 * returned instance holds no null view.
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

import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;

public final class ItemOrderDetailsBottomProgressLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView shapeViewLine;

  /**
   * Private, so instances come only from bind, after the child lookup has succeeded.
   */
  private ItemOrderDetailsBottomProgressLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView shapeViewLine) {
    this.rootView = rootView;
    this.shapeViewLine = shapeViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching.
    // Attaching is done by hand below, so the returned root is the inflated view and not the
    // parent.
    View root = inflater.inflate(R.layout.item_order_details_bottom_progress_line, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBottomProgressLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      id = R.id.shapeViewLine;
      ShapeView shapeViewLine = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewLine == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOrderDetailsBottomProgressLineBinding((ConstraintLayout) rootView,
          shapeViewLine);
    }
    // Reached only through the break, so id still holds the failed lookup. Its resource name, of
    // the form package:id/shapeViewLine, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
