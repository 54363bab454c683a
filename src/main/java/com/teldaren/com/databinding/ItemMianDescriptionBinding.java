/*
 * Binds the item_mian_description layout, a single TextView that serves as both root and
 * description text. inflate creates the view, and bind checks it for null, casts it and wraps it.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;

/**
 * 首页：商品和技师主要描述子布局
 */
public final class ItemMianDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView tvItemLabelMainDescription;

  private ItemMianDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemLabelMainDescription) {
    this.rootView = rootView;
    this.tvItemLabelMainDescription = tvItemLabelMainDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMianDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height from the XML are not applied at
    // inflation; callers that need them pass a parent to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMianDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mian_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMianDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView, or a subclass of one, throws ClassCastException here.
    TextView tvItemLabelMainDescription = (TextView) rootView;

    return new ItemMianDescriptionBinding((TextView) rootView, tvItemLabelMainDescription);
  }
}
