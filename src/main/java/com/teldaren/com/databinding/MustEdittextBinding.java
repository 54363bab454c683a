/*
 * Wraps the must_edittext layout, a ConstraintLayout root with an EditText, two TextViews and a
 * plain View, as typed final fields. inflate creates the view tree and hands it to bind. bind
 * returns a binding only when all four ids are found beneath the root; otherwise it throws a
 * NullPointerException naming the first one missing, so a caller never sees a binding with a null
 * field.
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

public final class MustEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMustEdittext;

  @NonNull
  public final TextView tvMustEdittextMust;

  @NonNull
  public final TextView tvMustEdittextTitle;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMustEdittext;

  private MustEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMustEdittext, @NonNull TextView tvMustEdittextMust,
      @NonNull TextView tvMustEdittextTitle, @NonNull View viewMustEdittext) {
    this.rootView = rootView;
    this.etMustEdittext = etMustEdittext;
    this.tvMustEdittextMust = tvMustEdittextMust;
    this.tvMustEdittextTitle = tvMustEdittextTitle;
    this.viewMustEdittext = viewMustEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MustEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MustEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent, when given, only shapes the
    // layout params, and the explicit addView below attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.must_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MustEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The snake_case ids map to camelCase fields: et_must_edittext fills etMustEdittext. Each step
    // sets id before searching, so a break leaves id naming the view that was not found. For
    // example, if et_must_edittext and tv_must_edittext_must are found but tv_must_edittext_title
    // is not, the last lookup never runs.
    missingId: {
      id = R.id.et_must_edittext;
      EditText etMustEdittext = ViewBindings.findChildViewById(rootView, id);
      if (etMustEdittext == null) {
        break missingId;
      }

      id = R.id.tv_must_edittext_must;
      TextView tvMustEdittextMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMustEdittextMust == null) {
        break missingId;
      }

      id = R.id.tv_must_edittext_title;
      TextView tvMustEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMustEdittextTitle == null) {
        break missingId;
      }

      id = R.id.view_must_edittext;
      View viewMustEdittext = ViewBindings.findChildViewById(rootView, id);
      if (viewMustEdittext == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new MustEdittextBinding((ConstraintLayout) rootView, etMustEdittext,
          tvMustEdittextMust, tvMustEdittextTitle, viewMustEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
