/*
 * Binds the phone-based write-off layout: a WithCodeEditText, a custom toolbar and three text
 * views become final fields of one binding rooted at a ConstraintLayout. The inflate overloads
 * build the tree and hand its root to bind. bind resolves the five children in field order and
 * builds the binding only when none is missing. Fields are set once in the private constructor, so
 * a binding stays tied to the tree it was bound to.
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
import com.teldaren.com.widget.edittext.WithCodeEditText;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityWriteOffWithPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WithCodeEditText etWriteOffWithPhone;

  @NonNull
  public final CustomToolBar toolbarWriteOffWithPhone;

  @NonNull
  public final TextView tvWriteOffWithPhone;

  @NonNull
  public final TextView tvWriteOffWithPhoneCommit;

  @NonNull
  public final TextView tvWriteOffWithPhoneNum;

  private ActivityWriteOffWithPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull WithCodeEditText etWriteOffWithPhone,
      @NonNull CustomToolBar toolbarWriteOffWithPhone, @NonNull TextView tvWriteOffWithPhone,
      @NonNull TextView tvWriteOffWithPhoneCommit, @NonNull TextView tvWriteOffWithPhoneNum) {
    this.rootView = rootView;
    this.etWriteOffWithPhone = etWriteOffWithPhone;
    this.toolbarWriteOffWithPhone = toolbarWriteOffWithPhone;
    this.tvWriteOffWithPhone = tvWriteOffWithPhone;
    this.tvWriteOffWithPhoneCommit = tvWriteOffWithPhoneCommit;
    this.tvWriteOffWithPhoneNum = tvWriteOffWithPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs, while a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_write_off_with_phone, parent, false);
    // When attachToParent is true, parent must be non-null; the root is then added as the last
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffWithPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.et_write_off_with_phone;
      // findChildViewById searches the views below rootView, not rootView itself, so none of these
      // IDs may sit on the root element.
      WithCodeEditText etWriteOffWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWriteOffWithPhone == null) {
        break missingId;
      }

      id = R.id.toolbar_write_off_with_phone;
      CustomToolBar toolbarWriteOffWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteOffWithPhone == null) {
        break missingId;
      }

      id = R.id.tv_write_off_with_phone;
      TextView tvWriteOffWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOffWithPhone == null) {
        break missingId;
      }

      id = R.id.tv_write_off_with_phone_commit;
      TextView tvWriteOffWithPhoneCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOffWithPhoneCommit == null) {
        break missingId;
      }

      id = R.id.tv_write_off_with_phone_num;
      TextView tvWriteOffWithPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOffWithPhoneNum == null) {
        break missingId;
      }

      return new ActivityWriteOffWithPhoneBinding((ConstraintLayout) rootView, etWriteOffWithPhone,
          toolbarWriteOffWithPhone, tvWriteOffWithPhone, tvWriteOffWithPhoneCommit,
          tvWriteOffWithPhoneNum);
    }
    // id still holds the value set just before the failing lookup, for example the
    // tv_write_off_with_phone_commit ID when the commit text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
