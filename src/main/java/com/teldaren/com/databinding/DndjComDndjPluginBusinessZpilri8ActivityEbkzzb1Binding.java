/*
 * Provides typed handles to a layout made of a LinearLayout root and one TextView. A caller
 * inflates it through either inflate overload or binds an existing view tree. Every path reaches
 * bind, which returns the binding only once the text view is found.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after the required child has been checked to be
   * non-null.
   */
  private DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only reads layout parameters from parent. The
    // add happens below when asked.
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_zpilri8_activity_ebkzzb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new DndjComDndjPluginBusinessZpilri8ActivityEbkzzb1Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
