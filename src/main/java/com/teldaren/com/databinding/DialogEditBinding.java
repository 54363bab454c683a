/*
 * Binds the dialog_edit layout: an EditText plus save and tip text views under a ConstraintLayout
 * root. inflate creates the tree, and bind resolves the three children in order. It returns the
 * holder only when all three exist and otherwise throws with the absent ID's name.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field's type fixes the view's class: the view under this ID must be an EditText or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final TextView tvDialogEditSave;

  @NonNull
  public final TextView tvDialogEditTip;

  private DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull TextView tvDialogEditSave, @NonNull TextView tvDialogEditTip) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.tvDialogEditSave = tvDialogEditSave;
    this.tvDialogEditTip = tvDialogEditTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_dialog_edit;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when nothing matches.
      EditText etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_save;
      TextView tvDialogEditSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_tip;
      TextView tvDialogEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditTip == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) rootView, etDialogEdit, tvDialogEditSave,
          tvDialogEditTip);
    }
    // Reached only through a break; the resource name makes the error readable, e.g. one ending in
    // id/tv_dialog_edit_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
