/*
 * Binds the dndj_com_dndj_plugin_business_biqaim12_activity_avlefc2 layout, a LinearLayout root
 * with one TextView tvText. inflate builds the tree and passes it to bind. bind returns the holder
 * or throws a NullPointerException naming R.id.tv_text if that view is absent.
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

public final class DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so an instance exists only after bind has found tvText.
   */
  private DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding(@NonNull LinearLayout rootView,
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
  public static DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. A non-null parent is required when
    // attachToParent is true, because of the addView call below.
    View root = inflater.inflate(R.layout.dndj_com_dndj_plugin_business_biqaim12_activity_avlefc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so the error path can report only R.id.tv_text.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DndjComDndjPluginBusinessBiqaim12ActivityAvlefc2Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
