/*
 * Binds a layout whose root LinearLayout contains a single TextView, exposing both as typed
 * fields. The one-argument inflate delegates to the three-argument one with no parent, which
 * inflates the layout and hands the result to bind. bind alone serves views inflated elsewhere.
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

public final class DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding(@NonNull LinearLayout rootView,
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
  public static DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_zeqkso14_activity_tnjjdc2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException. With the one-argument inflate it is always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      // The lookup covers only descendants of rootView, so the id must sit on a child view rather
      // than on the root.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DndjComDndjPluginBusinessZeqkso14ActivityTnjjdc2Binding((LinearLayout) rootView, tvText);
    }
    // getResourceName renders the failed id in package:type/entry form, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
