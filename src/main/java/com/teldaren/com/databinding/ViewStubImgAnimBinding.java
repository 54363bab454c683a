/*
 * Wraps the view_stub_img_anim layout, whose only view is an ImageView that serves both as the
 * root and as the imageView field. There are no child lookups, so bind cannot fail on a missing
 * ID, only on a null or non-ImageView root.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;

public final class ViewStubImgAnimBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ViewStubImgAnimBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubImgAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubImgAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_stub_img_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubImgAnimBinding bind(@NonNull View rootView) {
    // Checks the @NonNull contract at runtime, because the annotation alone does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of any other type fails here with
    // ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new ViewStubImgAnimBinding((ImageView) rootView, imageView);
  }
}
