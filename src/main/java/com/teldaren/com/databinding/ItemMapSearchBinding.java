/*
 * Binds the item_map_search row, a ConstraintLayout holding a status image and two text views for
 * the name and position. inflate builds the row and passes it to bind, which looks up each child
 * by id in a fixed order and only then builds the binding; the first missing child aborts with an
 * exception naming its id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

/**
 * 地图搜索列表子布局
 */
public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView tvItemMapName;

  @NonNull
  public final TextView tvItemMapPosition;

  private ItemMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView status,
      @NonNull TextView tvItemMapName, @NonNull TextView tvItemMapPosition) {
    this.rootView = rootView;
    this.status = status;
    this.tvItemMapName = tvItemMapName;
    this.tvItemMapPosition = tvItemMapPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first missing view; id is set before each lookup,
    // so after the break it still holds the failing id. Example: if status is found but
    // tv_item_map_name is not, tv_item_map_position is never searched and the message names
    // tv_item_map_name.
    missingId: {
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_item_map_name;
      TextView tvItemMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMapName == null) {
        break missingId;
      }

      id = R.id.tv_item_map_position;
      TextView tvItemMapPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMapPosition == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of reporting an id.
      return new ItemMapSearchBinding((ConstraintLayout) rootView, status, tvItemMapName,
          tvItemMapPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
