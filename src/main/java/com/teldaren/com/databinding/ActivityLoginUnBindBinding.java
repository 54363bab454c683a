/*
 * Gives typed access to the eight views of activity_login_un_bind, including a plain View for
 * line2, under a ConstraintLayout root. Creation first goes through inflate, which builds the tree
 * detached and then adds it to the parent only on request. bind then walks a fixed list of ids and
 * stops at the first one it cannot find. The resulting binding holds final references that all
 * point into the tree returned by getRoot.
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
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityLoginUnBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeTitleHint;

  @NonNull
  public final TextView codeTxt;

  /**
   * Declared as plain View, so a view of any class with id line2 satisfies bind.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneTitleHint;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityLoginUnBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEdit, @NonNull TextView codeTitleHint, @NonNull TextView codeTxt,
      @NonNull View line2, @NonNull TextView login, @NonNull TextView phoneTitle,
      @NonNull TextView phoneTitleHint, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeTitleHint = codeTitleHint;
    this.codeTxt = codeTxt;
    this.line2 = line2;
    this.login = login;
    this.phoneTitle = phoneTitle;
    this.phoneTitleHint = phoneTitleHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_un_bind, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUnBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // The view found under code_edit must be an EditText or a subclass; otherwise the implicit
      // cast on assignment throws ClassCastException.
      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_title_hint;
      TextView codeTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (codeTitleHint == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      // There is no type requirement beyond View, so this step fails only when no view with id
      // line2 exists under rootView.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_title_hint;
      TextView phoneTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null. The root is cast here, so a
      // tree whose top view is not a ConstraintLayout throws ClassCastException even when every id
      // is present.
      return new ActivityLoginUnBindBinding((ConstraintLayout) rootView, codeEdit, codeTitleHint,
          codeTxt, line2, login, phoneTitle, phoneTitleHint, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree missing only toolbar gets past the seven earlier lookups and then
    // reports the toolbar id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
