/*
 * Binds the dialog_order_commit layout, whose root is a ShapeConstraintLayout holding a
 * FragmentContainerView and an OrderCommitTechnicianDetailsView. bind finds both children by ID
 * and returns the holder, or throws naming the first ID not found. inflate feeds bind the inflated
 * root.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;
import com.teldaren.com.business.order.order_commit.OrderCommitTechnicianDetailsView;

public final class DialogOrderCommitBinding implements ViewBinding {
  /**
   * getRoot narrows its return type to ShapeConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final OrderCommitTechnicianDetailsView orderCommitTechnicianDetailsView;

  private DialogOrderCommitBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FragmentContainerView flContainer,
      @NonNull OrderCommitTechnicianDetailsView orderCommitTechnicianDetailsView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.orderCommitTechnicianDetailsView = orderCommitTechnicianDetailsView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the result for bind. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCommitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.orderCommitTechnicianDetailsView;
      // Typed lookup: the view under this ID must be an OrderCommitTechnicianDetailsView or a
      // subclass, or the assignment throws ClassCastException.
      OrderCommitTechnicianDetailsView orderCommitTechnicianDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommitTechnicianDetailsView == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout requires the layout root to be that class or a subclass.
      return new DialogOrderCommitBinding((ShapeConstraintLayout) rootView, flContainer,
          orderCommitTechnicianDetailsView);
    }
    // Reports flContainer or orderCommitTechnicianDetailsView by resource name, whichever lookup
    // broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
