/*
 * Binds view_order_commit_technician_details: a ConstraintLayout root holding an image view, a
 * nested ConstraintLayout and six AppCompatTextViews. inflate builds the tree from the layout and
 * passes it to bind. bind finds each child below the root by id, in field order, and builds the
 * holder only when all eight are found. The fields are final and public, so callers read the views
 * directly but cannot replace them after binding.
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

public final class ViewOrderCommitTechnicianDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * Found by id lookup below the root, so this is a nested layout and not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutBusiness;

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
   * Six parameters share the AppCompatTextView type, so the argument order at the bind call is all
   * that ties each field to its id; a swap would compile and bind the wrong views.
   */
  private ViewOrderCommitTechnicianDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull ConstraintLayout layoutBusiness,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvTechnicianStar) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutBusiness = layoutBusiness;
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
  public static ViewOrderCommitTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and is not attached;
    // callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderCommitTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_commit_technician_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderCommitTechnicianDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order matches the field order. If tvLabel2 and tvNick are both absent, id still
    // holds R.id.tvLabel2 at the break, and only that id is named.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_business;
      // Typed as ConstraintLayout, so the view under layout_business must be that class or a
      // subclass; otherwise the assignment throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout layoutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusiness == null) {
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

      // The root cast happens last, after all eight lookups, so a root of another type is detected
      // only once every child has been found.
      return new ViewOrderCommitTechnicianDetailsBinding((ConstraintLayout) rootView, ivHead,
          layoutBusiness, tvIntroduce, tvLabel1, tvLabel2, tvLabel3, tvNick, tvTechnicianStar);
    }
    // getResourceName turns id into its full resource name, so the message reads as the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
