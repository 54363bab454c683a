/*
 * Holds the seven views of the activity_login layout under a ConstraintLayout root: a
 * ClickSpanTextView, a check box, an image view and four text views. The static inflate overloads
 * create the tree and pass it to bind, and bind can also wrap a tree inflated some other way. Each
 * lookup in bind must succeed before the next one runs. The constructor is reached only after all
 * seven succeed, so every public field is non-null for the binding's lifetime.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.text.ClickSpanTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickSpanTextView loginAgree;

  @NonNull
  public final AppCompatCheckBox loginAgreeCheck;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginLogoHint;

  @NonNull
  public final TextView loginPhoneConfirm;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginWxConfirm;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickSpanTextView loginAgree, @NonNull AppCompatCheckBox loginAgreeCheck,
      @NonNull ImageView loginLogo, @NonNull TextView loginLogoHint,
      @NonNull TextView loginPhoneConfirm, @NonNull TextView loginTitle,
      @NonNull TextView loginWxConfirm) {
    this.rootView = rootView;
    this.loginAgree = loginAgree;
    this.loginAgreeCheck = loginAgreeCheck;
    this.loginLogo = loginLogo;
    this.loginLogoHint = loginLogoHint;
    this.loginPhoneConfirm = loginPhoneConfirm;
    this.loginTitle = loginTitle;
    this.loginWxConfirm = loginWxConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets a detached tree and is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.login_agree;
      // The generic result is implicitly cast to ClickSpanTextView on assignment. If the view with
      // id login_agree is of another class, this line throws ClassCastException rather than
      // reaching the null check.
      ClickSpanTextView loginAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.login_agree_check;
      AppCompatCheckBox loginAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_logo_hint;
      TextView loginLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoHint == null) {
        break missingId;
      }

      id = R.id.login_phone_confirm;
      TextView loginPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_wx_confirm;
      TextView loginWxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loginWxConfirm == null) {
        break missingId;
      }

      // A root of another layout type passes every lookup above and fails only at this cast, with
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAgree, loginAgreeCheck,
          loginLogo, loginLogoHint, loginPhoneConfirm, loginTitle, loginWxConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
