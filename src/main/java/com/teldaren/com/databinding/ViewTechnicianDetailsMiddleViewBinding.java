/*
 * Binds the view_technician_details_middle_view layout, a ShapeConstraintLayout holding three text
 * views named for a bottom title, a unit and a value. Both inflate overloads end in bind, which
 * looks the three up in that order and throws naming the first one missing. Otherwise bind casts
 * the root to ShapeConstraintLayout and returns an immutable binding.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;

public final class ViewTechnicianDetailsMiddleViewBinding implements ViewBinding {
  /**
   * Private and typed as ShapeConstraintLayout, so getRoot returns that concrete type rather than
   * a plain View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBottomTitleView;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private ViewTechnicianDetailsMiddleViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView tvBottomTitleView, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvBottomTitleView = tvBottomTitleView;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicianDetailsMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTechnicianDetailsMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_technician_details_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTechnicianDetailsMiddleViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three lookups skips the constructor, with id left on the view that
    // could not be found.
    missingId: {
      id = R.id.tvBottomTitleView;
      AppCompatTextView tvBottomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitleView == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; any other top-level type fails here with
      // ClassCastException.
      return new ViewTechnicianDetailsMiddleViewBinding((ShapeConstraintLayout) rootView,
          tvBottomTitleView, tvUnit, tvValue);
    }
    // If tvUnit is absent, id still holds its ID, tvValue is never searched, and the message ends
    // with the tvUnit resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
