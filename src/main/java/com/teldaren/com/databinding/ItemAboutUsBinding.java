/*
 * Gives typed access to one about-us row: a RelativeLayout root holding an arrow ImageView and a
 * TextView. inflate loads the layout and delegates to bind, which requires both children to be
 * present and otherwise throws with the missing ID's resource name.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final TextView tvItemAboutUs;

  private ItemAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow1,
      @NonNull TextView tvItemAboutUs) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.tvItemAboutUs = tvItemAboutUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the row root; attaching, if asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the error path below reports the exact view that was
    // missing, checking iv_arrow1 first, then tv_item_about_us.
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.tv_item_about_us;
      TextView tvItemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAboutUs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemAboutUsBinding((RelativeLayout) rootView, ivArrow1, tvItemAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
