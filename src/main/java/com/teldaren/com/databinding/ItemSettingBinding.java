/*
 * Binds the item_setting layout, a ConstraintLayout root with one required title TextView. inflate
 * creates the tree and bind looks up that child, throwing if it is absent.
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

import com.teldaren.com.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id tv_item_setting_title under the root; the same id name is also bound by other
   * layouts, but each binding only searches its own tree.
   */
  @NonNull
  public final TextView tvItemSettingTitle;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSettingTitle) {
    this.rootView = rootView;
    this.tvItemSettingTitle = tvItemSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the parent supply layout parameters without
   * attaching. Attachment happens afterwards only when attachToParent is true, which then requires
   * a non-null parent.
   */
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup means the only child that can be reported missing is
    // tv_item_setting_title. A root that is not a ConstraintLayout fails later, at the cast, with
    // ClassCastException.
    missingId: {
      id = R.id.tv_item_setting_title;
      TextView tvItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingTitle == null) {
        break missingId;
      }

      return new ItemSettingBinding((ConstraintLayout) rootView, tvItemSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
