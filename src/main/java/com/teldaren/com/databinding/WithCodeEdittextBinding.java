/*
 * Binds the with_code_edittext layout, a ConstraintLayout root holding an EditText, an arrow
 * ImageView and two TextViews, to typed public fields. Inflation always goes through bind, which
 * checks the four ids in field order. bind either returns a binding holding every view or throws a
 * NullPointerException with the resource name of the first one absent. The root itself is exposed
 * only through getRoot.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class WithCodeEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWithCodeContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvWithCodeSms;

  @NonNull
  public final TextView tvWithCodeTitle;

  private WithCodeEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWithCodeContent, @NonNull ImageView ivArrow,
      @NonNull TextView tvWithCodeSms, @NonNull TextView tvWithCodeTitle) {
    this.rootView = rootView;
    this.etWithCodeContent = etWithCodeContent;
    this.ivArrow = ivArrow;
    this.tvWithCodeSms = tvWithCodeSms;
    this.tvWithCodeTitle = tvWithCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithCodeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithCodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does it, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.with_code_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithCodeEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and jumps to the throw with id still set to
    // the failed lookup. For example, a layout lacking iv_arrow reports iv_arrow even if the two
    // later ids are also missing.
    missingId: {
      id = R.id.et_with_code_content;
      EditText etWithCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (etWithCodeContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_with_code_sms;
      TextView tvWithCodeSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWithCodeSms == null) {
        break missingId;
      }

      id = R.id.tv_with_code_title;
      TextView tvWithCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithCodeTitle == null) {
        break missingId;
      }

      return new WithCodeEdittextBinding((ConstraintLayout) rootView, etWithCodeContent, ivArrow,
          tvWithCodeSms, tvWithCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
