/*
 * Binds the view_technician_evaluate_technician_details layout, a ConstraintLayout root holding a
 * head image, a ShapeConstraintLayout and six text views, to typed public fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;

public final class ViewTechnicianEvaluateTechnicianDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ShapeConstraintLayout spLayout;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvTechnicianStar;

  /**
   * Private so instances come only from bind, after every view has been found; it stores the
   * references without further checks.
   */
  private ViewTechnicianEvaluateTechnicianDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull ShapeConstraintLayout spLayout,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvTechnicianStar) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.spLayout = spLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvNick = tvNick;
    this.tvTechnicianStar = tvTechnicianStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicianEvaluateTechnicianDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTechnicianEvaluateTechnicianDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only borrows parent to build layout params; attaching
    // happens below, so the value handed to bind is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_technician_evaluate_technician_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTechnicianEvaluateTechnicianDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if ivHead and spLayout exist but tvIntroduce does not, id ends as
    // R.id.tvIntroduce and the later ids are never checked.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.spLayout;
      ShapeConstraintLayout spLayout = ViewBindings.findChildViewById(rootView, id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      AppCompatTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTechnicianStar;
      AppCompatTextView tvTechnicianStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicianStar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewTechnicianEvaluateTechnicianDetailsBinding((ConstraintLayout) rootView, ivHead,
          spLayout, tvIntroduce, tvLabel1, tvLabel2, tvLabel3, tvNick, tvTechnicianStar);
    }
    // Turns the numeric id into its full name, e.g. "com.teldaren.com:id/tvNick", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
