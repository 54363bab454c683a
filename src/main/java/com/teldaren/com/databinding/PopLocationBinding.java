/*
 * Wraps the pop_location layout and holds its two image views and three text views as typed final
 * fields on a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * searches the five ids in a fixed order and either returns a binding with no null fields or
 * throws a NullPointerException naming the first absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class PopLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final TextView popStart;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView popTitleHint;

  /**
   * Private, so the only way to obtain an instance is through bind, after all five views are
   * confirmed present.
   */
  private PopLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popClose,
      @NonNull ImageView popImg, @NonNull TextView popStart, @NonNull TextView popTitle,
      @NonNull TextView popTitleHint) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popImg = popImg;
    this.popStart = popStart;
    this.popTitle = popTitle;
    this.popTitleHint = popTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's layout params, but attaching is done only by the
    // addView below. That is why a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked as pop_close, pop_img, pop_start, pop_title, pop_title_hint. If
    // pop_start is absent, the first two are found, the last two are never searched, and the
    // message names pop_start.
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_img;
      ImageView popImg = ViewBindings.findChildViewById(rootView, id);
      if (popImg == null) {
        break missingId;
      }

      id = R.id.pop_start;
      TextView popStart = ViewBindings.findChildViewById(rootView, id);
      if (popStart == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.pop_title_hint;
      TextView popTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (popTitleHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // if it is not.
      return new PopLocationBinding((ConstraintLayout) rootView, popClose, popImg, popStart,
          popTitle, popTitleHint);
    }
    // The name comes from the id that was being searched when the block was exited, not from the
    // root's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
