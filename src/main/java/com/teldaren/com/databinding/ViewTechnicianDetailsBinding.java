/*
 * Binds the view_technician_details layout, collecting seventeen child views under a
 * ConstraintLayout root. They are a head image with a ShapeView, a label container with a
 * RecyclerView and three label texts, three TechnicianDetailsMiddleView instances, a copy image, a
 * status image and several text views. Both inflate overloads end in bind. bind resolves each
 * child by ID in declaration order and stops at the first one absent, reporting it by resource
 * name. Every field is final and non-null, so code holding an instance can use any view without
 * checks.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsMiddleView;

public final class ViewTechnicianDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose override returns the concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clLabel;

  /**
   * A plain ImageView, unlike the AppCompat views around it, so the layout must declare it with a
   * type assignable to ImageView.
   */
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final ShapeView shapeViewHead;

  /**
   * The three middle views share one type and differ only by ID, so a caller picks one by field
   * name, not by its content.
   */
  @NonNull
  public final TechnicianDetailsMiddleView technicianDetailsMiddleView1;

  @NonNull
  public final TechnicianDetailsMiddleView technicianDetailsMiddleView2;

  @NonNull
  public final TechnicianDetailsMiddleView technicianDetailsMiddleView3;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  @NonNull
  public final AppCompatTextView tvID;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvTechnicianDescribe;

  @NonNull
  public final AppCompatTextView tvTechnicianIntroduce;

  /**
   * Typed as AppCompatImageView despite its name, so it is used as an image and has no text
   * setters.
   */
  @NonNull
  public final AppCompatImageView tvTechnicianStatus;

  /**
   * Private so the only way to get an instance is bind, which passes every argument only after its
   * null check.
   */
  private ViewTechnicianDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clLabel, @NonNull ImageView ivCopy,
      @NonNull AppCompatImageView ivHead, @NonNull RecyclerView rvLabel,
      @NonNull ShapeView shapeViewHead,
      @NonNull TechnicianDetailsMiddleView technicianDetailsMiddleView1,
      @NonNull TechnicianDetailsMiddleView technicianDetailsMiddleView2,
      @NonNull TechnicianDetailsMiddleView technicianDetailsMiddleView3,
      @NonNull AppCompatTextView tvFollowNumber, @NonNull AppCompatTextView tvID,
      @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2,
      @NonNull AppCompatTextView tvLabel3, @NonNull AppCompatTextView tvNick,
      @NonNull AppCompatTextView tvTechnicianDescribe,
      @NonNull AppCompatTextView tvTechnicianIntroduce,
      @NonNull AppCompatImageView tvTechnicianStatus) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.rvLabel = rvLabel;
    this.shapeViewHead = shapeViewHead;
    this.technicianDetailsMiddleView1 = technicianDetailsMiddleView1;
    this.technicianDetailsMiddleView2 = technicianDetailsMiddleView2;
    this.technicianDetailsMiddleView3 = technicianDetailsMiddleView3;
    this.tvFollowNumber = tvFollowNumber;
    this.tvID = tvID;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvNick = tvNick;
    this.tvTechnicianDescribe = tvTechnicianDescribe;
    this.tvTechnicianIntroduce = tvTechnicianIntroduce;
    this.tvTechnicianStatus = tvTechnicianStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must place it
    // in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_technician_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTechnicianDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found; only when all seventeen are present does control reach the constructor.
    missingId: {
      id = R.id.clLabel;
      // findChildViewById returns whatever type the assignment asks for, so a view with this ID
      // but an unrelated class fails with ClassCastException rather than returning null.
      ShapeConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.shapeViewHead;
      ShapeView shapeViewHead = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewHead == null) {
        break missingId;
      }

      id = R.id.technicianDetailsMiddleView1;
      // The three middle-view lookups run one after another; if technicianDetailsMiddleView2 is
      // missing, technicianDetailsMiddleView3 is never searched and the message names
      // technicianDetailsMiddleView2.
      TechnicianDetailsMiddleView technicianDetailsMiddleView1 = ViewBindings.findChildViewById(rootView, id);
      if (technicianDetailsMiddleView1 == null) {
        break missingId;
      }

      id = R.id.technicianDetailsMiddleView2;
      TechnicianDetailsMiddleView technicianDetailsMiddleView2 = ViewBindings.findChildViewById(rootView, id);
      if (technicianDetailsMiddleView2 == null) {
        break missingId;
      }

      id = R.id.technicianDetailsMiddleView3;
      TechnicianDetailsMiddleView technicianDetailsMiddleView3 = ViewBindings.findChildViewById(rootView, id);
      if (technicianDetailsMiddleView3 == null) {
        break missingId;
      }

      id = R.id.tvFollowNumber;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tvID;
      AppCompatTextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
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

      id = R.id.tvTechnicianDescribe;
      AppCompatTextView tvTechnicianDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicianDescribe == null) {
        break missingId;
      }

      id = R.id.tvTechnicianIntroduce;
      AppCompatTextView tvTechnicianIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicianIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTechnicianStatus;
      // Looked up as an image view, so a text view with this ID would fail the cast here.
      AppCompatImageView tvTechnicianStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicianStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; another root
      // type throws ClassCastException.
      return new ViewTechnicianDetailsBinding((ConstraintLayout) rootView, clLabel, ivCopy, ivHead,
          rvLabel, shapeViewHead, technicianDetailsMiddleView1, technicianDetailsMiddleView2,
          technicianDetailsMiddleView3, tvFollowNumber, tvID, tvLabel1, tvLabel2, tvLabel3, tvNick,
          tvTechnicianDescribe, tvTechnicianIntroduce, tvTechnicianStatus);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the exception
    // says which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
