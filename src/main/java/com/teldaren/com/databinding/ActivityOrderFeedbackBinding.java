/*
 * Binds the order-feedback form: a ConstraintLayout root with nine TextViews for confirm, hints,
 * stars and the technician name, plus two EditTexts for content and phone. It also holds two
 * RecyclerViews for feedback types and content images, two nested ConstraintLayout sections, a
 * plain divider View and a toolbar. inflate produces R.layout.activity_order_feedback and passes
 * it to bind, the only caller of the private constructor, which requires all seventeen children
 * beneath the root. The class only locates views; text, adapters and click handling are not set
 * here.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityOrderFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackConfirm;

  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final TextView feedbackContentHint;

  @NonNull
  public final TextView feedbackContentImgHint;

  @NonNull
  public final RecyclerView feedbackContentImgRecyclerview;

  /**
   * feedbackContentLayout and feedbackInfoLayout are looked up like any other child of rootView;
   * getRoot never returns them.
   */
  @NonNull
  public final ConstraintLayout feedbackContentLayout;

  @NonNull
  public final TextView feedbackInfoHint;

  @NonNull
  public final ConstraintLayout feedbackInfoLayout;

  /**
   * feedbackPhoneEdit and feedbackContentEdit are separate EditText fields; this class neither
   * reads nor checks their text.
   */
  @NonNull
  public final EditText feedbackPhoneEdit;

  @NonNull
  public final TextView feedbackTechName;

  @NonNull
  public final TextView feedbackTechNameHint;

  @NonNull
  public final TextView feedbackTechNameHintStar;

  @NonNull
  public final TextView feedbackTechTypeHint;

  @NonNull
  public final TextView feedbackTechTypeHintStar;

  @NonNull
  public final RecyclerView feedbackTypeRecyclerview;

  /**
   * Declared as a plain View, so any view class the layout uses for this id is accepted at
   * assignment.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * This takes seventeen child views plus the root. The argument order must match the return
   * statement in bind, because several neighbours share a type and a swap would still compile.
   */
  private ActivityOrderFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackConfirm, @NonNull EditText feedbackContentEdit,
      @NonNull TextView feedbackContentHint, @NonNull TextView feedbackContentImgHint,
      @NonNull RecyclerView feedbackContentImgRecyclerview,
      @NonNull ConstraintLayout feedbackContentLayout, @NonNull TextView feedbackInfoHint,
      @NonNull ConstraintLayout feedbackInfoLayout, @NonNull EditText feedbackPhoneEdit,
      @NonNull TextView feedbackTechName, @NonNull TextView feedbackTechNameHint,
      @NonNull TextView feedbackTechNameHintStar, @NonNull TextView feedbackTechTypeHint,
      @NonNull TextView feedbackTechTypeHintStar, @NonNull RecyclerView feedbackTypeRecyclerview,
      @NonNull View line, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.feedbackConfirm = feedbackConfirm;
    this.feedbackContentEdit = feedbackContentEdit;
    this.feedbackContentHint = feedbackContentHint;
    this.feedbackContentImgHint = feedbackContentImgHint;
    this.feedbackContentImgRecyclerview = feedbackContentImgRecyclerview;
    this.feedbackContentLayout = feedbackContentLayout;
    this.feedbackInfoHint = feedbackInfoHint;
    this.feedbackInfoLayout = feedbackInfoLayout;
    this.feedbackPhoneEdit = feedbackPhoneEdit;
    this.feedbackTechName = feedbackTechName;
    this.feedbackTechNameHint = feedbackTechNameHint;
    this.feedbackTechNameHintStar = feedbackTechNameHintStar;
    this.feedbackTechTypeHint = feedbackTechTypeHint;
    this.feedbackTechTypeHintStar = feedbackTechTypeHintStar;
    this.feedbackTypeRecyclerview = feedbackTypeRecyclerview;
    this.line = line;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast; it is the same object for the life of the
    // binding.
    return rootView;
  }

  @NonNull
  public static ActivityOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_order_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Seventeen lookups follow in a fixed order. If, say, feedback_tech_name_hint_star and
      // toolbar were both missing, the first eleven lookups would succeed and the twelfth would
      // return null. The error would then name feedback_tech_name_hint_star, and toolbar would
      // never be checked.
      id = R.id.feedback_confirm;
      // findChildViewById returns the declared type through an unchecked generic cast. A view of
      // the wrong class under this id throws ClassCastException at this assignment instead of
      // breaking out.
      TextView feedbackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirm == null) {
        break missingId;
      }

      id = R.id.feedback_content_edit;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.feedback_content_hint;
      TextView feedbackContentHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentHint == null) {
        break missingId;
      }

      id = R.id.feedback_content_img_hint;
      TextView feedbackContentImgHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentImgHint == null) {
        break missingId;
      }

      id = R.id.feedback_content_img_recyclerview;
      RecyclerView feedbackContentImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentImgRecyclerview == null) {
        break missingId;
      }

      id = R.id.feedback_content_layout;
      ConstraintLayout feedbackContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentLayout == null) {
        break missingId;
      }

      id = R.id.feedback_info_hint;
      TextView feedbackInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInfoHint == null) {
        break missingId;
      }

      id = R.id.feedback_info_layout;
      ConstraintLayout feedbackInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInfoLayout == null) {
        break missingId;
      }

      id = R.id.feedback_phone_edit;
      EditText feedbackPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneEdit == null) {
        break missingId;
      }

      id = R.id.feedback_tech_name;
      TextView feedbackTechName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTechName == null) {
        break missingId;
      }

      id = R.id.feedback_tech_name_hint;
      TextView feedbackTechNameHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTechNameHint == null) {
        break missingId;
      }

      id = R.id.feedback_tech_name_hint_star;
      TextView feedbackTechNameHintStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTechNameHintStar == null) {
        break missingId;
      }

      id = R.id.feedback_tech_type_hint;
      TextView feedbackTechTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTechTypeHint == null) {
        break missingId;
      }

      id = R.id.feedback_tech_type_hint_star;
      TextView feedbackTechTypeHintStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTechTypeHintStar == null) {
        break missingId;
      }

      id = R.id.feedback_type_recyclerview;
      RecyclerView feedbackTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeRecyclerview == null) {
        break missingId;
      }

      // R.id.line is searched like the others; a null result here still aborts the whole bind,
      // even though the field is only a View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups returned non-null; the
      // ConstraintLayout cast on rootView is applied last.
      return new ActivityOrderFeedbackBinding((ConstraintLayout) rootView, feedbackConfirm,
          feedbackContentEdit, feedbackContentHint, feedbackContentImgHint,
          feedbackContentImgRecyclerview, feedbackContentLayout, feedbackInfoHint, feedbackInfoLayout,
          feedbackPhoneEdit, feedbackTechName, feedbackTechNameHint, feedbackTechNameHintStar,
          feedbackTechTypeHint, feedbackTechTypeHintStar, feedbackTypeRecyclerview, line, toolbar);
    }
    // The message uses the resource name of the id left in id rather than its number, for example
    // a name ending in id/feedback_phone_edit when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
