/*
 * Binds the item_recycler_head_list layout, whose root is a RelativeLayout containing a
 * CustomRoundView with id iv_head. Only ivHead is searched for. rlParent is the root itself, so
 * rlParent and getRoot return the same object.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

public final class ItemRecyclerHeadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundView ivHead;

  /**
   * Same object as rootView. No child lookup is done for it, so it can never trigger the
   * missing-view path.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ItemRecyclerHeadListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundView ivHead, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.item_recycler_head_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHeadListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_head is the only lookup here, so it is the only id the exception can report.
    missingId: {
      id = R.id.iv_head;
      CustomRoundView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is any
      // other type, before the constructor runs.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ItemRecyclerHeadListBinding((RelativeLayout) rootView, ivHead, rlParent);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
