/*
 * Binds the item_project layout: its root ConstraintLayout plus nine children, namely three image
 * views, four AppCompatTextViews and two ShapeTextViews. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and then delegate to bind, or from bind directly on
 * a view tree they already have. bind checks each id in a fixed sequence; the first null result
 * skips construction and raises a NullPointerException naming that id, so a half-filled binding
 * can never be returned.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivProjectPic;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceTip;

  @NonNull
  public final AppCompatTextView tvProjectTime;

  /**
   * Both ShapeTextView fields need the view under their id to be a ShapeTextView or subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSelectNumber;

  @NonNull
  public final ShapeTextView tvSelectPeople;

  /**
   * Private, and fed only by bind once every lookup has succeeded; arguments are positional, so
   * two of the same type swapped here would compile but wire the wrong views.
   */
  private ItemProjectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivProjectPic,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvProjectPrice,
      @NonNull AppCompatTextView tvProjectPriceTip, @NonNull AppCompatTextView tvProjectTime,
      @NonNull ShapeTextView tvSelectNumber, @NonNull ShapeTextView tvSelectPeople) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivProjectPic = ivProjectPic;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceTip = tvProjectPriceTip;
    this.tvProjectTime = tvProjectTime;
    this.tvSelectNumber = tvSelectNumber;
    this.tvSelectPeople = tvSelectPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the returned root has no parent and
    // no XML layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; attaching is
    // done by the addView below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Each lookup sets id and then breaks out on null, so the code after the block always sees the
    // id that failed; e.g. if only tvSelectPeople is absent, all eight earlier lookups succeed and
    // the message names tvSelectPeople.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivProjectPic;
      AppCompatImageView ivProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPic == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectPrice;
      AppCompatTextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectPriceTip;
      AppCompatTextView tvProjectPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPriceTip == null) {
        break missingId;
      }

      id = R.id.tvProjectTime;
      AppCompatTextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      ShapeTextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectPeople;
      ShapeTextView tvSelectPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPeople == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ItemProjectBinding((ConstraintLayout) rootView, ivAdd, ivMinus, ivProjectPic,
          tvProjectName, tvProjectPrice, tvProjectPriceTip, tvProjectTime, tvSelectNumber,
          tvSelectPeople);
    }
    // getResourceName maps the failing id to its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
