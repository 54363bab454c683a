/*
 * Binds the activity_setting layout to a holder with the settings list, the toolbar and a logout
 * text under a ConstraintLayout root. inflate builds the tree unattached, optionally adds it to
 * the parent, and calls bind. bind checks the three ids in field order, returning a full holder or
 * throwing a NullPointerException that names the first id not found.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final CustomToolBar toolbarSetting;

  @NonNull
  public final TextView tvSettingLogout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSetting, @NonNull CustomToolBar toolbarSetting,
      @NonNull TextView tvSettingLogout) {
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    this.toolbarSetting = toolbarSetting;
    this.tvSettingLogout = tvSettingLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySettingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySettingBinding.bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked first, then the toolbar, then the logout text; with the toolbar and
      // the logout text both absent, the message names toolbar_setting.
      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      CustomToolBar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_logout;
      TextView tvSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLogout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout waits until all three children are found, so a wrong root
      // type appears as ClassCastException only then.
      return new ActivitySettingBinding((ConstraintLayout) rootView, rvSetting, toolbarSetting,
          tvSettingLogout);
    }
    // The int id becomes a resource name so the message identifies the absent view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
