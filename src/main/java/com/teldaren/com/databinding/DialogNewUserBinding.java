/*
 * Binds the dialog_new_user layout: three image views and one text view under a ConstraintLayout
 * root. inflate creates the tree, and bind looks up each child by ID. It either returns the filled
 * holder or throws with the name of the first ID it could not find.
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

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogNewUser;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNewUserClose;

  @NonNull
  public final TextView tvDialogNewUser;

  private DialogNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogNewUser, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivNewUserClose, @NonNull TextView tvDialogNewUser) {
    this.rootView = rootView;
    this.ivDialogNewUser = ivDialogNewUser;
    this.ivNewUser = ivNewUser;
    this.ivNewUserClose = ivNewUserClose;
    this.tvDialogNewUser = tvDialogNewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the view passed to bind is the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: any null lookup jumps to the throw below, with id
    // naming the absent view.
    missingId: {
      id = R.id.iv_dialog_new_user;
      ImageView ivDialogNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNewUser == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_new_user_close;
      ImageView ivNewUserClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_user;
      TextView tvDialogNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNewUser == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new DialogNewUserBinding((ConstraintLayout) rootView, ivDialogNewUser, ivNewUser,
          ivNewUserClose, tvDialogNewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name, e.g. one ending in id/iv_new_user_close
    // when that image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
