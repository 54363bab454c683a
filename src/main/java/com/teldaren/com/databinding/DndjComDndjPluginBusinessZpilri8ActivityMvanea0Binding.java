/*
 * Holds typed references to a layout of a LinearLayout root and one TextView. It is created either
 * by inflating the layout resource or by binding a view inflated elsewhere. All creation passes
 * through bind, which throws NullPointerException naming the id when the text view cannot be
 * found.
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

public final class DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding(@NonNull LinearLayout rootView,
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
  public static DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout parameters can be built. attachToRoot false keeps the
    // inflater from adding the view, since that step is handled by the flag below.
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_zpilri8_activity_mvanea0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      // The search starts at rootView's children, so it finds tv_text anywhere below the root but
      // not on the root itself.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DndjComDndjPluginBusinessZpilri8ActivityMvanea0Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
