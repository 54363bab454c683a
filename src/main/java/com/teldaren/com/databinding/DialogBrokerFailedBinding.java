/*
 * Binds the broker-failure dialog layout: a confirm text view, a default image, a hint and a
 * reason text view become final fields of one binding rooted at a ConstraintLayout. The inflate
 * overloads build the tree and pass its root to bind, which resolves the four children by ID and
 * throws naming the first missing one.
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

public final class DialogBrokerFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView defaultPic;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView reason;

  private DialogBrokerFailedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView defaultPic, @NonNull TextView hint, @NonNull TextView reason) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.defaultPic = defaultPic;
    this.hint = hint;
    this.reason = reason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokerFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root; the optional parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_broker_failed, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokerFailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.default_pic;
      ImageView defaultPic = ViewBindings.findChildViewById(rootView, id);
      if (defaultPic == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new DialogBrokerFailedBinding((ConstraintLayout) rootView, confirm, defaultPic, hint,
          reason);
    }
    // If only reason is missing, id holds R.id.reason and the message ends with ":id/reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
