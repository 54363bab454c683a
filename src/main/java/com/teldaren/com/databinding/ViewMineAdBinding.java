/*
 * Binds view_mine_ad: a ConstraintLayout root plus two TextViews and an ImageView. bind finds the
 * three children by id. The adRoot field is the root itself rather than a found child, so
 * getRoot() and adRoot return the same object. The inflate overloads create the tree and pass it
 * to bind.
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

public final class ViewMineAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adHint;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final ConstraintLayout adRoot;

  @NonNull
  public final TextView adTitle;

  private ViewMineAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adHint,
      @NonNull ImageView adImg, @NonNull ConstraintLayout adRoot, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adHint = adHint;
    this.adImg = adImg;
    this.adRoot = adRoot;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineAdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_hint;
      TextView adHint = ViewBindings.findChildViewById(rootView, id);
      if (adHint == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      // No lookup happens here; the cast root is reused as adRoot. Because this cast sits between
      // the lookups, a root of the wrong type fails with ClassCastException before ad_title is
      // searched.
      ConstraintLayout adRoot = (ConstraintLayout) rootView;

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      return new ViewMineAdBinding((ConstraintLayout) rootView, adHint, adImg, adRoot, adTitle);
    }
    // For example, with ad_img missing, id still holds R.id.ad_img when the block is left, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
