/*
 * Binds item_settings, whose root is itself a SuperTextView, so bind only validates that root and
 * exposes it both as the root and as itemText.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.teldaren.com.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final SuperTextView itemText;

  private ItemSettingsBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and both fields would silently be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SuperTextView fails here with ClassCastException.
    SuperTextView itemText = (SuperTextView) rootView;

    return new ItemSettingsBinding((SuperTextView) rootView, itemText);
  }
}
