/*
 * Wraps the activity_login_phone layout: two ShapeEditText inputs, three text views and a
 * CustomToolBar on a ConstraintLayout root. inflate produces the tree and delegates to bind. bind
 * resolves the ids one by one, then either builds the binding or throws naming the missing id. The
 * private constructor is called only from bind, and only after every lookup has returned non-null.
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

import com.hjq.shape.view.ShapeEditText;
import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText codeEdit;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView login;

  @NonNull
  public final ShapeEditText phoneEdit;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText codeEdit, @NonNull TextView codeTxt, @NonNull TextView login,
      @NonNull ShapeEditText phoneEdit, @NonNull TextView phoneHint,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeTxt = codeTxt;
    this.login = login;
    this.phoneEdit = phoneEdit;
    this.phoneHint = phoneHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no container to turn
    // them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the new root
    // itself rather than parent, and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.code_edit;
      ShapeEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so a view with the same login id in another tree
      // is never picked up.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      ShapeEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_hint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, codeEdit, codeTxt, login,
          phoneEdit, phoneHint, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with phone_edit absent but code_edit, code_txt and login found, id holds
    // R.id.phone_edit, and its resource name follows the fixed prefix in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
