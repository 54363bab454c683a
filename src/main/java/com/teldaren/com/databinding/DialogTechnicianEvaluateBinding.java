/*
 * Binds dialog_technician_evaluate, whose root is a ShapeConstraintLayout holding a
 * FragmentContainerView and a TechnicianEvaluateTechnicianDetailsView. inflate builds the tree and
 * passes it to bind. bind looks up both children by id, in that order, and either returns the
 * holder or throws a NullPointerException naming the id that was missing.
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
import com.teldaren.com.business.technician.technician_details.TechnicianEvaluateTechnicianDetailsView;

public final class DialogTechnicianEvaluateBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final TechnicianEvaluateTechnicianDetailsView technicianEvaluateTechnicianDetailsView;

  /**
   * Private, so a holder exists only once bind has found both child views.
   */
  private DialogTechnicianEvaluateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FragmentContainerView flContainer,
      @NonNull TechnicianEvaluateTechnicianDetailsView technicianEvaluateTechnicianDetailsView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.technicianEvaluateTechnicianDetailsView = technicianEvaluateTechnicianDetailsView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTechnicianEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create layout params. Attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_technician_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTechnicianEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a failed search can break out with the right id for
    // the error message.
    missingId: {
      id = R.id.flContainer;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.technicianEvaluateTechnicianDetailsView;
      // The result is cast to the custom view type at this assignment. A view with this id of
      // another class throws a ClassCastException rather than reporting it as missing.
      TechnicianEvaluateTechnicianDetailsView technicianEvaluateTechnicianDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (technicianEvaluateTechnicianDetailsView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast fails.
      return new DialogTechnicianEvaluateBinding((ShapeConstraintLayout) rootView, flContainer,
          technicianEvaluateTechnicianDetailsView);
    }
    // For example, if flContainer is present but technicianEvaluateTechnicianDetailsView is not,
    // id holds the second id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
