/*
 * Wraps the view_order_details_count_down layout and exposes its ConstraintLayout root plus six
 * descendant views, three ShapeTextViews and three AppCompatTextViews, as public final fields.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only once every lookup has succeeded, so callers never receive a partly
 * filled binding. The class keeps no other state, and each bind call searches the view tree again.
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

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ViewOrderDetailsCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourColon;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMinuteColon;

  @NonNull
  public final ShapeTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewOrderDetailsCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvHour, @NonNull AppCompatTextView tvHourColon,
      @NonNull ShapeTextView tvMinute, @NonNull AppCompatTextView tvMinuteColon,
      @NonNull ShapeTextView tvSecond, @NonNull AppCompatTextView tvTitle) {
    // Every argument is non-null here because bind calls the constructor only after all six
    // lookups pass.
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvHourColon = tvHourColon;
    this.tvMinute = tvMinute;
    this.tvMinuteColon = tvMinuteColon;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root stands alone until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // attach happens below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_order_details_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsCountDownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, if tvHour is found but tvHourColon is absent, the exception
    // names tvHourColon.
    missingId: {
      id = R.id.tvHour;
      ShapeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourColon;
      AppCompatTextView tvHourColon = ViewBindings.findChildViewById(rootView, id);
      if (tvHourColon == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      ShapeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMinuteColon;
      AppCompatTextView tvMinuteColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteColon == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all six children are present.
      return new ViewOrderDetailsCountDownBinding((ConstraintLayout) rootView, tvHour, tvHourColon,
          tvMinute, tvMinuteColon, tvSecond, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
