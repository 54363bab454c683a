/*
 * Binds the view_empty layout: a ConstraintLayout root holding three TextViews and an ImageView,
 * exposed as final public fields. inflate creates the tree and passes it to bind. bind looks the
 * four children up in a fixed order and builds the instance only when all of them exist; otherwise
 * it throws, naming the first missing id. The fields are set once in the private constructor, so a
 * binding stays tied to the tree it was made from.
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

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextHint;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyButton,
      @NonNull ImageView emptyImg, @NonNull TextView emptyText, @NonNull TextView emptyTextHint) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.emptyTextHint = emptyTextHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means no parent layout params are applied, and the caller
    // places the root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several children are absent the exception reports only
    // the first, for example empty_button before empty_text.
    missingId: {
      id = R.id.empty_button;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_img;
      // findChildViewById's result is cast to the variable's type, so a view under this id that is
      // not an ImageView throws ClassCastException here instead of returning null.
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_hint;
      TextView emptyTextHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextHint == null) {
        break missingId;
      }

      return new ViewEmptyBinding((ConstraintLayout) rootView, emptyButton, emptyImg, emptyText,
          emptyTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
