/*
 * Wraps the view_stub_webp_anim layout, whose single ImageView is both the root and the webpView
 * field. bind does no child lookups, so it fails only on a null root or a root that is not an
 * ImageView.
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

public final class ViewStubWebpAnimBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView webpView;

  private ViewStubWebpAnimBinding(@NonNull ImageView rootView, @NonNull ImageView webpView) {
    this.rootView = rootView;
    this.webpView = webpView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubWebpAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubWebpAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_stub_webp_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubWebpAnimBinding bind(@NonNull View rootView) {
    // Checks the @NonNull contract at runtime, because the annotation alone does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same instance as rootView; a root of any other view type fails here with
    // ClassCastException.
    ImageView webpView = (ImageView) rootView;

    return new ViewStubWebpAnimBinding((ImageView) rootView, webpView);
  }
}
