/*
 * Binds the item_label layout, whose root is itself a ShapeTextView, so callers get the label
 * typed without any lookup. Both inflate overloads pass the new view to bind, which checks it,
 * casts it and hands it to the private constructor.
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
 * 单个标签的布局
 */
public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Points at the same view as rootView; the layout holds no child to search for.
   */
  @NonNull
  public final ShapeTextView tvItemLabel;

  private ItemLabelBinding(@NonNull ShapeTextView rootView,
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
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's XML width and height
    // are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShapeTextView.
    ShapeTextView tvItemLabel = (ShapeTextView) rootView;

    return new ItemLabelBinding((ShapeTextView) rootView, tvItemLabel);
  }
}
