/*
 * Wraps the view_order_pay_address layout, whose root is a ShapeConstraintLayout, in typed fields.
 * Unlike the other fields, clAddress is not looked up: bind casts the root itself into that field,
 * so getRoot() and clAddress return the same object. The inner ConstraintLayout and five
 * AppCompatTextViews are then found by id. A missing one aborts bind with NullPointerException
 * before the constructor runs, so a returned binding has every field set.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;

public final class ViewOrderPayAddressBinding implements ViewBinding {
  /**
   * The root's type is ShapeConstraintLayout, so getRoot is declared with that narrower return
   * type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ShapeConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAddressInfo;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvToSelect;

  private ViewOrderPayAddressBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAddress, @NonNull ConstraintLayout clAddressInfo,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvArrow,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvToSelect) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clAddressInfo = clAddressInfo;
    this.tvAddress = tvAddress;
    this.tvArrow = tvArrow;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvToSelect = tvToSelect;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPayAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPayAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // below, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.view_order_pay_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPayAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // at once. In that case no id is reported, and id is still unassigned.
      ShapeConstraintLayout clAddress = (ShapeConstraintLayout) rootView;

      // From here on, id is set before each search, so the first null lookup breaks out with id
      // pointing at that view, for example tvNick if it is the first absent one.
      id = R.id.clAddressInfo;
      ConstraintLayout clAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      AppCompatTextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvToSelect;
      AppCompatTextView tvToSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvToSelect == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already held in clAddress, so
      // both fields end up identical.
      return new ViewOrderPayAddressBinding((ShapeConstraintLayout) rootView, clAddress,
          clAddressInfo, tvAddress, tvArrow, tvNick, tvPhone, tvToSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
