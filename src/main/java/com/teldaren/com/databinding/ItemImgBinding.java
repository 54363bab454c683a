/*
 * Binds a layout with a ConstraintLayout root and two image views to typed final fields. The root
 * is exposed twice, through getRoot and through itemOrderLabelTxt, which bind fills from the root
 * itself rather than by lookup. Only the two image lookups can fail; either failure raises a
 * NullPointerException that names the missing resource.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Holds the same object as rootView, because bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout itemOrderLabelTxt;

  private ItemImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgDelete, @NonNull ConstraintLayout itemOrderLabelTxt) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.itemOrderLabelTxt = itemOrderLabelTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // img_add is checked before img_delete, so if both are missing only img_add is named.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never trigger the missing-view exception; the
      // cast requires a ConstraintLayout root.
      ConstraintLayout itemOrderLabelTxt = (ConstraintLayout) rootView;

      return new ItemImgBinding((ConstraintLayout) rootView, imgAdd, imgDelete, itemOrderLabelTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
