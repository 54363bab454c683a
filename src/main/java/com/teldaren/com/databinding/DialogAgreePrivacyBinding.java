/*
 * Binds the privacy-agreement dialog layout: a top text view, cancel and confirm text views, a
 * ClickSpanTextView body and a title become final fields of one binding rooted at a
 * ConstraintLayout. inflate creates the tree and hands its root to bind, which checks all five
 * children and builds the binding only if each is present.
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
import com.teldaren.com.widget.text.ClickSpanTextView;

public final class DialogAgreePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgTop;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ClickSpanTextView text;

  @NonNull
  public final TextView title;

  private DialogAgreePrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgTop,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull ClickSpanTextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.cancel = cancel;
    this.confirm = confirm;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the dialog content is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.dialog_agree_privacy, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreePrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported,
      // for example "com.teldaren.com:id/bg_top".
      id = R.id.bg_top;
      TextView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.text;
      // findChildViewById returns its generic type unchecked, so a widget under this ID that is
      // not a ClickSpanTextView fails with ClassCastException at this assignment rather than being
      // reported as missing.
      ClickSpanTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only once all five lookups succeed.
      return new DialogAgreePrivacyBinding((ConstraintLayout) rootView, bgTop, cancel, confirm,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
