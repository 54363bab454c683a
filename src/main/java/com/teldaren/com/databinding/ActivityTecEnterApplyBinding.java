/*
 * Wraps the activity_tec_enter_apply layout and exposes its twenty named views as final fields, so
 * callers can reach them without repeated lookups. Callers either inflate through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves each id in a fixed order and calls the private constructor only once all twenty
 * are found, so an instance never holds a null view. A missing id ends the search with a
 * NullPointerException naming that resource.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * The constructor is private, so instances come only from bind, and each one stays tied to the
 * single view tree it was built from.
 */
public final class ActivityTecEnterApplyBinding implements ViewBinding {
  /**
   * The root passed to bind, after its ConstraintLayout cast; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addPic;

  @NonNull
  public final ConstraintLayout clAge;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clInviteId;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * Declared as plain EditText while etPhone uses AppCompatEditText. The declared type decides the
   * cast applied when bind assigns the lookup result, so the layout's view must be assignable to
   * it, or bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final EditText etInviteID;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivGenderBoy;

  @NonNull
  public final AppCompatImageView ivGenderGirl;

  @NonNull
  public final AppCompatImageView ivUploadPic;

  @NonNull
  public final ShapeView shapeViewUploadPic;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAddUsTitle;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvUploadPic;

  private ActivityTecEnterApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addPic, @NonNull ConstraintLayout clAge,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clGender,
      @NonNull ConstraintLayout clInviteId, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etInviteID, @NonNull EditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivGenderBoy,
      @NonNull AppCompatImageView ivGenderGirl, @NonNull AppCompatImageView ivUploadPic,
      @NonNull ShapeView shapeViewUploadPic, @NonNull CustomToolBar toolbar,
      @NonNull AppCompatTextView tvAddUsTitle, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvCity, @NonNull ShapeTextView tvCommit,
      @NonNull AppCompatTextView tvUploadPic) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.clAge = clAge;
    this.clCity = clCity;
    this.clGender = clGender;
    this.clInviteId = clInviteId;
    this.clName = clName;
    this.clPhone = clPhone;
    this.etInviteID = etInviteID;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivGenderBoy = ivGenderBoy;
    this.ivGenderGirl = ivGenderGirl;
    this.ivUploadPic = ivUploadPic;
    this.shapeViewUploadPic = shapeViewUploadPic;
    this.toolbar = toolbar;
    this.tvAddUsTitle = tvAddUsTitle;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCommit = tvCommit;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout params from XML are not applied and the root comes
   * back detached.
   */
  @NonNull
  public static ActivityTecEnterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTecEnterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs. parent is then used only to build layout params.
    View root = inflater.inflate(R.layout.activity_tec_enter_apply, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty ids, but rootView itself must be a
   * ConstraintLayout or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityTecEnterApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view just tried, skipping
    // the return and falling through to the error path.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with both clAge and toolbar absent, the break happens at clAge and the
      // message names that id.
      id = R.id.add_pic;
      AppCompatImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.clAge;
      ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
      if (clAge == null) {
        break missingId;
      }

      id = R.id.clCity;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.clGender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.clInviteId;
      ConstraintLayout clInviteId = ViewBindings.findChildViewById(rootView, id);
      if (clInviteId == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.etInviteID;
      EditText etInviteID = ViewBindings.findChildViewById(rootView, id);
      if (etInviteID == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivGenderBoy;
      AppCompatImageView ivGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBoy == null) {
        break missingId;
      }

      id = R.id.ivGenderGirl;
      AppCompatImageView ivGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderGirl == null) {
        break missingId;
      }

      id = R.id.ivUploadPic;
      AppCompatImageView ivUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPic == null) {
        break missingId;
      }

      id = R.id.shapeViewUploadPic;
      ShapeView shapeViewUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewUploadPic == null) {
        break missingId;
      }

      // The toolbar id also appears in the other bindings, but this lookup searches only under the
      // rootView given to this call, so it resolves within this layout.
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddUsTitle;
      AppCompatTextView tvAddUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUsTitle == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvUploadPic;
      AppCompatTextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the one check that does
      // not go through the missing-id path.
      return new ActivityTecEnterApplyBinding((ConstraintLayout) rootView, addPic, clAge, clCity,
          clGender, clInviteId, clName, clPhone, etInviteID, etName, etPhone, ivGenderBoy,
          ivGenderGirl, ivUploadPic, shapeViewUploadPic, toolbar, tvAddUsTitle, tvAge, tvCity,
          tvCommit, tvUploadPic);
    }
    // Runs only after a break, so id is always one of the ids above; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, the same type as a null dereference, but the message
    // carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
