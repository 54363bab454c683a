/*
 * Binds a layout whose LinearLayout root holds an ImageView and a TextView, exposing all three as
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up the image first
 * and the text second, and only then builds the instance.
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

public final class EmptyRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyRecyclerview;

  @NonNull
  public final TextView tvEmptyRecyclerview;

  private EmptyRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyRecyclerview, @NonNull TextView tvEmptyRecyclerview) {
    this.rootView = rootView;
    this.ivEmptyRecyclerview = ivEmptyRecyclerview;
    this.tvEmptyRecyclerview = tvEmptyRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_recyclerview, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the id of the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_empty_recyclerview;
      ImageView ivEmptyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRecyclerview == null) {
        break missingId;
      }

      // This is checked only after the image was found. For example, if the image exists but this
      // text view does not, the message names tv_empty_recyclerview.
      id = R.id.tv_empty_recyclerview;
      TextView tvEmptyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRecyclerview == null) {
        break missingId;
      }

      return new EmptyRecyclerviewBinding((LinearLayout) rootView, ivEmptyRecyclerview,
          tvEmptyRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
