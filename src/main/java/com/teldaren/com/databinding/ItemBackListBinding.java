/*
 * Gives typed access to a list row with one AppCompatTextView named bankName under a
 * ConstraintLayout root. inflate loads the layout and calls bind, which either builds the binding
 * or throws with the missing view's resource name.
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

import com.teldaren.com.R;

public final class ItemBackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bankName;

  private ItemBackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bankName) {
    this.rootView = rootView;
    this.bankName = bankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the row root itself, not parent, because attachToRoot is false; addView below
    // attaches it only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings here, the ID is passed straight to the lookup and copied into id
      // only on failure. The error message is the same either way: it ends with the full name of
      // R.id.bankName.
      AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, R.id.bankName);
      if (bankName == null) {
        id = R.id.bankName;
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws.
      return new ItemBackListBinding((ConstraintLayout) rootView, bankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
