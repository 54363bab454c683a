/*
 * Binds the activity_web_browser layout, whose root is itself a FragmentContainerView, so the
 * single containerLayout field and the root refer to the same view object.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;

public final class ActivityWebBrowserBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView containerLayout;

  private ActivityWebBrowserBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here: the root is cast and used for both fields, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and leave both fields null, so this explicit check stops a null
    // argument first with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView containerLayout = (FragmentContainerView) rootView;

    return new ActivityWebBrowserBinding((FragmentContainerView) rootView, containerLayout);
  }
}
