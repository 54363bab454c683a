/*
 * Wraps the item_technician_grid layout, whose root is a CardView, and holds typed references to
 * its two image views and two text views. The inflate methods build the view tree and pass it to
 * bind, which either returns a binding with every field filled or throws a NullPointerException
 * naming the first view it cannot find.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemTechnicianGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvID;

  @NonNull
  public final AppCompatTextView tvNick;

  private ItemTechnicianGridBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatTextView tvID,
      @NonNull AppCompatTextView tvNick) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLabel = ivLabel;
    this.tvID = tvID;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicianGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicianGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built from it. Attach is false so
    // that the view is added to the parent only by the explicit addView below, which is why a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_technician_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing view; if
    // ivHead is found but ivLabel is not, the message names ivLabel and tvID and tvNick are never
    // searched.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvID;
      AppCompatTextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemTechnicianGridBinding((CardView) rootView, ivHead, ivLabel, tvID, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
