/*
 * Wraps item_setting_line, whose LinearLayout root has no bound children, so the binding only
 * exposes that root. inflate builds it, and bind validates the root and casts it.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;

public final class ItemSettingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSettingLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no children to look up, so this method only checks the root for null and casts it; a
   * root that is not a LinearLayout raises ClassCastException.
   */
  @NonNull
  public static ItemSettingLineBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding with a null root from
    // being created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSettingLineBinding((LinearLayout) rootView);
  }
}
