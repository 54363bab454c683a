/*
 * Wraps the view tree of the dialog_order_evaluate layout in one object whose public fields hold
 * its thirteen named children, so callers reach them without their own lookups. Either inflate
 * overload passes the inflated root into bind. bind resolves every child by resource ID and then
 * either builds the binding or throws, naming the first ID it could not find. Once built, the
 * binding holds only fixed references and reads or changes nothing in the views.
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
import com.teldaren.com.widget.order.RatingBar;
import com.teldaren.com.widget.roundview.CustomRoundView;

public final class DialogOrderEvaluateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the given view to ConstraintLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView evaluateAnonymousTxt;

  @NonNull
  public final TextView evaluateContentCancel;

  @NonNull
  public final TextView evaluateContentConfirm;

  @NonNull
  public final EditText evaluateContentEdit;

  @NonNull
  public final TextView evaluateContentTitle;

  @NonNull
  public final RecyclerView evaluateFeedbackRecyclerview;

  @NonNull
  public final TextView evaluateFeedbackTitle;

  @NonNull
  public final CustomRoundView evaluateHead;

  @NonNull
  public final RatingBar evaluateStar;

  @NonNull
  public final TextView evaluateStarScore;

  @NonNull
  public final TextView evaluateStarTitle;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind after every child has been found; each stored
   * argument is therefore non-null.
   */
  private DialogOrderEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView evaluateAnonymousTxt,
      @NonNull TextView evaluateContentCancel, @NonNull TextView evaluateContentConfirm,
      @NonNull EditText evaluateContentEdit, @NonNull TextView evaluateContentTitle,
      @NonNull RecyclerView evaluateFeedbackRecyclerview, @NonNull TextView evaluateFeedbackTitle,
      @NonNull CustomRoundView evaluateHead, @NonNull RatingBar evaluateStar,
      @NonNull TextView evaluateStarScore, @NonNull TextView evaluateStarTitle, @NonNull View line) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.evaluateAnonymousTxt = evaluateAnonymousTxt;
    this.evaluateContentCancel = evaluateContentCancel;
    this.evaluateContentConfirm = evaluateContentConfirm;
    this.evaluateContentEdit = evaluateContentEdit;
    this.evaluateContentTitle = evaluateContentTitle;
    this.evaluateFeedbackRecyclerview = evaluateFeedbackRecyclerview;
    this.evaluateFeedbackTitle = evaluateFeedbackTitle;
    this.evaluateHead = evaluateHead;
    this.evaluateStar = evaluateStar;
    this.evaluateStarScore = evaluateStarScore;
    this.evaluateStarTitle = evaluateStarTitle;
    this.line = line;
  }

  /**
   * Returns the root with its concrete type, so callers can use ConstraintLayout methods or add it
   * to a container without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout params for the root, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static DialogOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the view detached, so adding happens only in the step below and only
    // once.
    View root = inflater.inflate(R.layout.dialog_order_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a child fails here even though the view
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogOrderEvaluateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID whose lookup failed.
    missingId: {
      // Lookups go in field order, so when several children are missing only the first is
      // reported; with both evaluate_head and line absent, the error names evaluate_head.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_anonymous_txt;
      TextView evaluateAnonymousTxt = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAnonymousTxt == null) {
        break missingId;
      }

      id = R.id.evaluate_content_cancel;
      TextView evaluateContentCancel = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentCancel == null) {
        break missingId;
      }

      id = R.id.evaluate_content_confirm;
      TextView evaluateContentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentConfirm == null) {
        break missingId;
      }

      id = R.id.evaluate_content_edit;
      EditText evaluateContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentEdit == null) {
        break missingId;
      }

      id = R.id.evaluate_content_title;
      TextView evaluateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_feedback_recyclerview;
      RecyclerView evaluateFeedbackRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (evaluateFeedbackRecyclerview == null) {
        break missingId;
      }

      id = R.id.evaluate_feedback_title;
      TextView evaluateFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_head;
      CustomRoundView evaluateHead = ViewBindings.findChildViewById(rootView, id);
      if (evaluateHead == null) {
        break missingId;
      }

      id = R.id.evaluate_star;
      RatingBar evaluateStar = ViewBindings.findChildViewById(rootView, id);
      if (evaluateStar == null) {
        break missingId;
      }

      id = R.id.evaluate_star_score;
      TextView evaluateStarScore = ViewBindings.findChildViewById(rootView, id);
      if (evaluateStarScore == null) {
        break missingId;
      }

      id = R.id.evaluate_star_title;
      TextView evaluateStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateStarTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogOrderEvaluateBinding((ConstraintLayout) rootView, contentLayout,
          evaluateAnonymousTxt, evaluateContentCancel, evaluateContentConfirm, evaluateContentEdit,
          evaluateContentTitle, evaluateFeedbackRecyclerview, evaluateFeedbackTitle, evaluateHead,
          evaluateStar, evaluateStarScore, evaluateStarTitle, line);
    }
    // getResourceName gives the package:type/entry form, so a missing line view yields a message
    // ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout that drops or renames a
    // child fails at bind time rather than later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
