/*
 * Binds item_setting_explain, a ConstraintLayout row with an icon, an arrow image and title,
 * explain and tip text views. bind uses the root itself as clItemSetting and then requires four
 * children by id, throwing on the first one that is missing. inflate produces the tree that bind
 * checks.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemSettingExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root from getRoot; it is taken directly from the root, so no id lookup
   * can fail for it.
   */
  @NonNull
  public final ConstraintLayout clItemSetting;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final ImageView settingArrow;

  /**
   * Must exist in the layout; both this view and tvItemSettingTip are required, even if a row
   * leaves one of them empty.
   */
  @NonNull
  public final TextView tvItemSettingExplain;

  @NonNull
  public final TextView tvItemSettingTip;

  @NonNull
  public final TextView tvItemSettingTitle;

  private ItemSettingExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSetting, @NonNull ImageView ivItemSetting,
      @NonNull ImageView settingArrow, @NonNull TextView tvItemSettingExplain,
      @NonNull TextView tvItemSettingTip, @NonNull TextView tvItemSettingTitle) {
    this.rootView = rootView;
    this.clItemSetting = clItemSetting;
    this.ivItemSetting = ivItemSetting;
    this.settingArrow = settingArrow;
    this.tvItemSettingExplain = tvItemSettingExplain;
    this.tvItemSettingTip = tvItemSettingTip;
    this.tvItemSettingTitle = tvItemSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, because addView is then called on
   * it after inflation.
   */
  @NonNull
  public static ItemSettingExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast first, so a non-ConstraintLayout root throws ClassCastException before
      // any child lookup runs.
      ConstraintLayout clItemSetting = (ConstraintLayout) rootView;

      // Children are checked in the order icon, arrow, explain, tip, title. If tv_item_setting_tip
      // and tv_item_setting_title are both absent, the message names only tv_item_setting_tip.
      id = R.id.iv_item_setting;
      ImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_explain;
      TextView tvItemSettingExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingExplain == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_tip;
      TextView tvItemSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTip == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_title;
      TextView tvItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTitle == null) {
        break missingId;
      }

      // The root field and clItemSetting end up as the same reference.
      return new ItemSettingExplainBinding((ConstraintLayout) rootView, clItemSetting, ivItemSetting,
          settingArrow, tvItemSettingExplain, tvItemSettingTip, tvItemSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
