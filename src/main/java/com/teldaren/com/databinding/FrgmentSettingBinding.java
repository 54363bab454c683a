/*
 * Gives typed access to the seven views of the settings layout, so callers don't look each one up
 * by ID. Both inflate overloads load the layout and pass its root to bind. bind finds each view in
 * a fixed order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing ID. getRoot returns the ConstraintLayout to place on screen.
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

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class FrgmentSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFollow;

  /**
   * Declared as ShapeTextView, so the view under tv_logout must be that class for its assignment
   * in bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvLogout;

  @NonNull
  public final TextView tvProvicy;

  @NonNull
  public final TextView tvUseArgument;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWriteOff;

  private FrgmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvFollow, @NonNull ShapeTextView tvLogout, @NonNull TextView tvProvicy,
      @NonNull TextView tvUseArgument, @NonNull TextView tvVersion, @NonNull TextView tvWriteOff) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvFollow = tvFollow;
    this.tvLogout = tvLogout;
    this.tvProvicy = tvProvicy;
    this.tvUseArgument = tvUseArgument;
    this.tvVersion = tvVersion;
    this.tvWriteOff = tvWriteOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // itself rather than parent. parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frgment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ShapeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_provicy;
      TextView tvProvicy = ViewBindings.findChildViewById(rootView, id);
      if (tvProvicy == null) {
        break missingId;
      }

      id = R.id.tv_use_argument;
      TextView tvUseArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvUseArgument == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_write_off;
      TextView tvWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOff == null) {
        break missingId;
      }

      return new FrgmentSettingBinding((ConstraintLayout) rootView, tvAddress, tvFollow, tvLogout,
          tvProvicy, tvUseArgument, tvVersion, tvWriteOff);
    }
    // Example: if tv_version is absent, id holds R.id.tv_version and the message ends with its
    // full resource name, in package:id/tv_version form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
