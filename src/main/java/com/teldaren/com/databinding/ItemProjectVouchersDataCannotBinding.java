/*
 * Binds the item_project_vouchers_data_cannot layout, a ConstraintLayout with a project image and
 * three text views, to typed fields. Compared with ItemProjectVouchersDataBinding it has a hint
 * view and no price or selection-status views. Both inflate methods finish in bind, which collects
 * the four children and throws NullPointerException on the first one missing.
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

import com.teldaren.com.R;

/**
 * Objects exist only through bind, so each field is guaranteed to be non-null after construction.
 */
public final class ItemProjectVouchersDataCannotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  @NonNull
  public final AppCompatTextView tvProjectHint;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  private ItemProjectVouchersDataCannotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProjectPic, @NonNull AppCompatTextView tvProjectHint,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectTime) {
    this.rootView = rootView;
    this.ivProjectPic = ivProjectPic;
    this.tvProjectHint = tvProjectHint;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectVouchersDataCannotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectVouchersDataCannotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.item_project_vouchers_data_cannot, parent, false);
    // Requires a non-null parent in this case; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectVouchersDataCannotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in order: ivProjectPic, tvProjectHint, tvProjectName, tvProjectTime. If both
    // tvProjectHint and tvProjectTime are absent, the exception names tvProjectHint, since it is
    // checked first.
    missingId: {
      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.tvProjectHint;
      AppCompatTextView tvProjectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectHint == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // Runs only after all four views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemProjectVouchersDataCannotBinding((ConstraintLayout) rootView, ivProjectPic,
          tvProjectHint, tvProjectName, tvProjectTime);
    }
    // Resolves the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
