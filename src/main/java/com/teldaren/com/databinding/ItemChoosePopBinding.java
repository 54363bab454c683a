/*
 * Gives typed access to one pop-up choice row: an ImageView for the choice marker and a TextView
 * title under a ConstraintLayout root. inflate loads the layout and calls bind, which finds both
 * children or throws with the missing ID's full resource name.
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

public final class ItemChoosePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPopChoose;

  @NonNull
  public final TextView tvItemPopTitle;

  private ItemChoosePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPopChoose, @NonNull TextView tvItemPopTitle) {
    this.rootView = rootView;
    this.ivItemPopChoose = ivItemPopChoose;
    this.tvItemPopTitle = tvItemPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePopBinding bind(@NonNull View rootView) {
    int id;
    // iv_item_pop_choose is checked first, so if both views are missing only its ID is reported.
    missingId: {
      id = R.id.iv_item_pop_choose;
      ImageView ivItemPopChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPopChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_pop_title;
      TextView tvItemPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopTitle == null) {
        break missingId;
      }

      return new ItemChoosePopBinding((ConstraintLayout) rootView, ivItemPopChoose, tvItemPopTitle);
    }
    // getResourceName turns the stored id into its full name, for example ending in
    // id/tv_item_pop_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
