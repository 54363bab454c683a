/*
 * Binds view_head_list, whose root is itself the RecyclerView, so no child lookup is needed and
 * the root and rvHeadList refer to the same object.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldaren.com.R;

public final class ViewHeadListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHeadList;

  private ViewHeadListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHeadList) {
    this.rootView = rootView;
    this.rvHeadList = rvHeadList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_head_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadListBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups the other bindings do; a null root ends
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException at this cast.
    RecyclerView rvHeadList = (RecyclerView) rootView;

    return new ViewHeadListBinding((RecyclerView) rootView, rvHeadList);
  }
}
