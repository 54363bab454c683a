/*
 * Binds the dialog_broker_success layout to typed fields for its confirm and hint texts, head
 * image, nested head layout and name text. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up the five children in a fixed order and builds the holder only when
 * each one is found; the first absent one raises an exception naming its ID.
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

public final class DialogBrokerSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView nameBroker;

  private DialogBrokerSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView head, @NonNull ConstraintLayout headLayout, @NonNull TextView hint,
      @NonNull TextView nameBroker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.head = head;
    this.headLayout = headLayout;
    this.hint = hint;
    this.nameBroker = nameBroker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards hands bind the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_broker_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name_broker;
      TextView nameBroker = ViewBindings.findChildViewById(rootView, id);
      if (nameBroker == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new DialogBrokerSuccessBinding((ConstraintLayout) rootView, confirm, head, headLayout,
          hint, nameBroker);
    }
    // getResourceName gives the package:id/name form of the ID for the message, e.g. one ending in
    // id/head when only the head lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
