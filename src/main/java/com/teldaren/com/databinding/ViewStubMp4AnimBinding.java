/*
 * Wraps the view_stub_mp4_anim layout, whose single AnimView is both the root and the animView
 * field. bind does no child lookups, so it fails only on a null root or a root that is not an
 * AnimView.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;
import com.tencent.qgame.animplayer.AnimView;

public final class ViewStubMp4AnimBinding implements ViewBinding {
  @NonNull
  private final AnimView rootView;

  @NonNull
  public final AnimView animView;

  private ViewStubMp4AnimBinding(@NonNull AnimView rootView, @NonNull AnimView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public AnimView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMp4AnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMp4AnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_stub_mp4_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMp4AnimBinding bind(@NonNull View rootView) {
    // Checks the @NonNull contract at runtime, because the annotation alone does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same instance as rootView; a root of any other view type fails here with
    // ClassCastException.
    AnimView animView = (AnimView) rootView;

    return new ViewStubMp4AnimBinding((AnimView) rootView, animView);
  }
}
