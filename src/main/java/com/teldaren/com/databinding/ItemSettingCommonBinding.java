/*
 * Binds item_setting_common, a ConstraintLayout row with an icon image, an arrow image and three
 * text views. bind takes the root itself as clItemSetting and then requires four children by id.
 * It returns a binding only when all of them are present and otherwise throws, naming the first
 * child that is missing. inflate creates the tree and hands it to bind.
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

public final class ItemSettingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot. It is taken from the root rather than
   * searched for, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clItemSetting;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final TextView tvItemSettingBottom;

  /**
   * Together with tvItemSettingBottom and tvItemSettingTitle, one of three text views that must
   * all exist; the layout can hide one but not remove it.
   */
  @NonNull
  public final TextView tvItemSettingRight;

  @NonNull
  public final TextView tvItemSettingTitle;

  private ItemSettingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSetting, @NonNull ImageView ivItemSetting,
      @NonNull ImageView settingArrow, @NonNull TextView tvItemSettingBottom,
      @NonNull TextView tvItemSettingRight, @NonNull TextView tvItemSettingTitle) {
    this.rootView = rootView;
    this.clItemSetting = clItemSetting;
    this.ivItemSetting = ivItemSetting;
    this.settingArrow = settingArrow;
    this.tvItemSettingBottom = tvItemSettingBottom;
    this.tvItemSettingRight = tvItemSettingRight;
    this.tvItemSettingTitle = tvItemSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation applies the parent's layout parameters without attaching the view. addView runs only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clItemSetting = (ConstraintLayout) rootView;

      // The lookup order is icon, arrow, bottom, right, then title, and it decides which id the
      // exception names. For example, with both setting_arrow and tv_item_setting_title gone, only
      // setting_arrow is reported.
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

      id = R.id.tv_item_setting_bottom;
      TextView tvItemSettingBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_right;
      TextView tvItemSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingRight == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_title;
      TextView tvItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and clItemSetting hold the
      // same reference.
      return new ItemSettingCommonBinding((ConstraintLayout) rootView, clItemSetting, ivItemSetting,
          settingArrow, tvItemSettingBottom, tvItemSettingRight, tvItemSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
