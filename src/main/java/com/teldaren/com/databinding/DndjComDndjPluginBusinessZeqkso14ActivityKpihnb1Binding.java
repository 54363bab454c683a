/*
 * Gives typed access to a layout whose root is a LinearLayout containing one TextView. Both
 * inflate overloads end in bind, which can also be called directly on an already inflated view.
 * bind fails with an exception when the text view is absent.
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

public final class DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding(@NonNull LinearLayout rootView,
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
  public static DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters and never attaches the view
    // itself. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_zeqkso14_activity_kpihnb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return, so id still holds the missing view's id
    // for the message below.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new DndjComDndjPluginBusinessZeqkso14ActivityKpihnb1Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
