/*
 * Wraps a LinearLayout-rooted layout with a single TextView in typed fields. inflate optionally
 * adds the new root to a parent and then calls bind. bind checks the one required child and either
 * builds the instance or throws.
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

public final class DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding(@NonNull LinearLayout rootView,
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
  public static DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout parameters for the root, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_zpilri8_activity_jmlpsc2, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here. id then names the missing view when the exception below
    // is built.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DndjComDndjPluginBusinessZpilri8ActivityJmlpsc2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
