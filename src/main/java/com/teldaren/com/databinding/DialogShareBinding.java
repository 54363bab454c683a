/*
 * Binds the dialog_share layout to its ConstraintLayout root and three children: the text views
 * tvSharePyq and tvShareWx and a plain View named view. The inflate overloads build the tree and
 * pass it to bind. bind finds the three children by ID and either returns the binding or throws,
 * naming the first missing ID. No listeners or text are set here.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareWx;

  /**
   * Plain View type, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View view;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSharePyq,
      @NonNull TextView tvShareWx, @NonNull View view) {
    this.rootView = rootView;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both tv_share_pyq and view are missing, only tv_share_pyq is named.
      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogShareBinding((ConstraintLayout) rootView, tvSharePyq, tvShareWx, view);
    }
    // id still holds the failed lookup's ID, giving a message that ends in, for example,
    // id/tv_share_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
