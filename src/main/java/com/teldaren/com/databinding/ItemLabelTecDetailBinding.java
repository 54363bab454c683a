/*
 * Binds the item_label_tec_detail layout, a lone ShapeTextView that is both root and label. The
 * inflate overloads build the view and pass it to bind, which checks for null, casts the view and
 * wraps it.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

/**
 * 用于技师详情中标签，各个子文本颜色不一样样式独立开的布局
 */
public final class ItemLabelTecDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvItemLabel;

  private ItemLabelTecDetailBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvItemLabel) {
    this.rootView = rootView;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from its
    // XML; the view is added by hand below, and only when asked.
    View root = inflater.inflate(R.layout.item_label_tec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTecDetailBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store null in both fields, so this check fails early with a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView tvItemLabel = (ShapeTextView) rootView;

    return new ItemLabelTecDetailBinding((ShapeTextView) rootView, tvItemLabel);
  }
}
