/*
 * Binds a layout whose root is itself a TextView, so bind has no children to look up. bind rejects
 * null, casts the view, and stores that one object as both rootView and itemOrderLabelTxt. The
 * inflate overloads create the view and then go through bind.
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

public final class ItemOrderLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same reference as rootView, so changing its text changes the root.
   */
  @NonNull
  public final TextView itemOrderLabelTxt;

  private ItemOrderLabelBinding(@NonNull TextView rootView, @NonNull TextView itemOrderLabelTxt) {
    this.rootView = rootView;
    this.itemOrderLabelTxt = itemOrderLabelTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_label, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLabelBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding from holding
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView itemOrderLabelTxt = (TextView) rootView;

    return new ItemOrderLabelBinding((TextView) rootView, itemOrderLabelTxt);
  }
}
