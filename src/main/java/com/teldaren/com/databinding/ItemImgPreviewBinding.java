/*
 * Wraps a layout whose only view is its PhotoView root; getRoot and the one public field both
 * return that same view. With no child lookups, bind cannot fail on a missing id; it only rejects
 * null and casts.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;
import com.teldaren.com.widget.photoview.PhotoView;

public final class ItemImgPreviewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView; bind assigns the root here.
   */
  @NonNull
  public final PhotoView ivItemDatingSquareImg;

  private ItemImgPreviewBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView ivItemDatingSquareImg) {
    this.rootView = rootView;
    this.ivItemDatingSquareImg = ivItemDatingSquareImg;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgPreviewBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a PhotoView, or this cast throws ClassCastException.
    PhotoView ivItemDatingSquareImg = (PhotoView) rootView;

    return new ItemImgPreviewBinding((PhotoView) rootView, ivItemDatingSquareImg);
  }
}
