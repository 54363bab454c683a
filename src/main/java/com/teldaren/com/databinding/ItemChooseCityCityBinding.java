/*
 * Gives typed access to a city-picker row: a group label, a city name and a plain view, all under
 * a ConstraintLayout root. inflate loads the layout and hands it to bind. bind looks up the three
 * children in declaration order and builds the binding only if all are present. Otherwise it
 * throws naming the first ID not found.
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

public final class ItemChooseCityCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemCityGroup;

  @NonNull
  public final TextView tvItemCityName;

  /**
   * A plain View, so whatever type sits under view_item is accepted.
   */
  @NonNull
  public final View viewItem;

  private ItemChooseCityCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemCityGroup, @NonNull TextView tvItemCityName, @NonNull View viewItem) {
    this.rootView = rootView;
    this.tvItemCityGroup = tvItemCityGroup;
    this.tvItemCityName = tvItemCityName;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout root, not parent; attaching happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choose_city_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCityCityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id on the failing
    // view for the message below.
    missingId: {
      id = R.id.tv_item_city_group;
      TextView tvItemCityGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCityGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_city_name;
      TextView tvItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCityName == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only if both text views were found.
      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ItemChooseCityCityBinding((ConstraintLayout) rootView, tvItemCityGroup,
          tvItemCityName, viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
