/*
 * Binds item_setting_switch, a ConstraintLayout row holding a SwitchButton from the imported
 * switchbutton library and two text views. inflate creates the tree and bind requires all three
 * children by id, throwing on the first one absent.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.teldaren.com.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at switch_item_setting must be this SwitchButton class or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchItemSetting;

  @NonNull
  public final TextView tvItemSettingBottom;

  @NonNull
  public final TextView tvItemSettingTitle;

  private ItemSettingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchItemSetting, @NonNull TextView tvItemSettingBottom,
      @NonNull TextView tvItemSettingTitle) {
    this.rootView = rootView;
    this.switchItemSetting = switchItemSetting;
    this.tvItemSettingBottom = tvItemSettingBottom;
    this.tvItemSettingTitle = tvItemSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation takes layout parameters from parent without attaching the view. addView runs only if
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run switch, bottom text, then title, and id keeps the current one. For example, a
    // missing tv_item_setting_bottom breaks out with id equal to R.id.tv_item_setting_bottom, and
    // that name appears in the exception.
    missingId: {
      id = R.id.switch_item_setting;
      SwitchButton switchItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_bottom;
      TextView tvItemSettingBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_title;
      TextView tvItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTitle == null) {
        break missingId;
      }

      // Every child has been found by this point; the remaining failure is a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemSettingSwitchBinding((ConstraintLayout) rootView, switchItemSetting,
          tvItemSettingBottom, tvItemSettingTitle);
    }
    // getResourceName builds the readable name reported by the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
