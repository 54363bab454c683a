/*
 * Binds the dialog_order_time_select layout to its ShapeConstraintLayout root and three children:
 * the indicator magicDate, the text view shapeTextViewSure and the ViewPager2 vpDateList. Calls
 * flow from inflate into bind, which finds each child by ID and then either returns the binding or
 * throws, naming the first missing ID. The binding does not connect magicDate to vpDateList or set
 * any adapter.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogOrderTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicDate;

  @NonNull
  public final ShapeTextView shapeTextViewSure;

  /**
   * Stored without an adapter; a ViewPager2 shows no pages until one is set.
   */
  @NonNull
  public final ViewPager2 vpDateList;

  private DialogOrderTimeSelectBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull MagicIndicator magicDate, @NonNull ShapeTextView shapeTextViewSure,
      @NonNull ViewPager2 vpDateList) {
    this.rootView = rootView;
    this.magicDate = magicDate;
    this.shapeTextViewSure = shapeTextViewSure;
    this.vpDateList = vpDateList;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full form with a null parent, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static DialogOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here, plus addView below, means the tree is added to parent only when
    // the flag is set, and never twice.
    View root = inflater.inflate(R.layout.dialog_order_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTimeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run magicDate, then shapeTextViewSure, then vpDateList, and only the first failure
      // is reported.
      id = R.id.magicDate;
      MagicIndicator magicDate = ViewBindings.findChildViewById(rootView, id);
      if (magicDate == null) {
        break missingId;
      }

      id = R.id.shapeTextViewSure;
      ShapeTextView shapeTextViewSure = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewSure == null) {
        break missingId;
      }

      id = R.id.vpDateList;
      ViewPager2 vpDateList = ViewBindings.findChildViewById(rootView, id);
      if (vpDateList == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ShapeConstraintLayout.
      return new DialogOrderTimeSelectBinding((ShapeConstraintLayout) rootView, magicDate,
          shapeTextViewSure, vpDateList);
    }
    // The message carries the package:type/entry name, for example one ending in id/vpDateList
    // when that pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
