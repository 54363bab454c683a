/*
 * Binds the views of one row layout, a LinearLayout holding an ImageView and a TextView, to typed
 * final fields. Both inflate overloads end in bind, which checks that each required child exists
 * before the constructor runs, so every public field of a returned binding is non-null. A missing
 * child stops binding with a NullPointerException that names that child's resource.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemDndjOrderProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDndjOrderProject;

  @NonNull
  public final TextView tvItemDndjOrderProject;

  /**
   * Private, so instances come only from inflate or bind, which have already found every view.
   */
  private ItemDndjOrderProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDndjOrderProject, @NonNull TextView tvItemDndjOrderProject) {
    this.rootView = rootView;
    this.ivItemDndjOrderProject = ivItemDndjOrderProject;
    this.tvItemDndjOrderProject = tvItemDndjOrderProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDndjOrderProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDndjOrderProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent; attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dndj_order_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDndjOrderProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_item_dndj_order_project;
      ImageView ivItemDndjOrderProject = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDndjOrderProject == null) {
        break missingId;
      }

      id = R.id.tv_item_dndj_order_project;
      TextView tvItemDndjOrderProject = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDndjOrderProject == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemDndjOrderProjectBinding((LinearLayout) rootView, ivItemDndjOrderProject,
          tvItemDndjOrderProject);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
