/*
 * Wraps the dialog_order_should_know layout in an object holding its ConstraintLayout root and
 * five children: tvCancel, tvContent, tvContinue, tvTitle and a plain View named view. The inflate
 * overloads build the tree and hand it to bind. bind resolves each child by ID and throws on the
 * first one absent, so a returned binding always has every field set. The binding keeps no mutable
 * state.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class DialogOrderShouldKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup, and callers get only
   * base View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private DialogOrderShouldKnowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvContinue,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogOrderShouldKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderShouldKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the next step as the single place where the view is
    // added to parent.
    View root = inflater.inflate(R.layout.dialog_order_should_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderShouldKnowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tvCancel is looked up as a ShapeTextView, so a plain TextView with this ID makes the
      // assignment throw ClassCastException instead of reporting a missing view.
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout or a subclass of it.
      return new DialogOrderShouldKnowBinding((ConstraintLayout) rootView, tvCancel, tvContent,
          tvContinue, tvTitle, view);
    }
    // If tv_continue is absent, for example, id still holds R.id.tv_continue and the message ends
    // in id/tv_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
