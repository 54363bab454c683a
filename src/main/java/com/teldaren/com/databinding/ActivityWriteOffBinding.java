/*
 * Wraps the write-off screen layout so callers reach its checkbox, custom toolbar and two text
 * views through typed final fields. Both inflate overloads funnel into bind. bind resolves each
 * required child by ID and calls the private constructor, with the root cast to LinearLayout, only
 * when all four are found. A view tree inflated elsewhere can be passed to bind directly.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityWriteOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkWriteOff;

  @NonNull
  public final CustomToolBar toolbarWriteOff;

  @NonNull
  public final TextView tvWriteOff;

  @NonNull
  public final TextView writeOffRule;

  private ActivityWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkWriteOff, @NonNull CustomToolBar toolbarWriteOff,
      @NonNull TextView tvWriteOff, @NonNull TextView writeOffRule) {
    this.rootView = rootView;
    this.checkWriteOff = checkWriteOff;
    this.toolbarWriteOff = toolbarWriteOff;
    this.tvWriteOff = tvWriteOff;
    this.writeOffRule = writeOffRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflate would otherwise return
    // parent instead of this layout's root; parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_write_off, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.check_write_off;
      AppCompatCheckBox checkWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (checkWriteOff == null) {
        break missingId;
      }

      id = R.id.toolbar_write_off;
      CustomToolBar toolbarWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteOff == null) {
        break missingId;
      }

      id = R.id.tv_write_off;
      TextView tvWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOff == null) {
        break missingId;
      }

      id = R.id.write_off_rule;
      TextView writeOffRule = ViewBindings.findChildViewById(rootView, id);
      if (writeOffRule == null) {
        break missingId;
      }

      // This cast runs only after every child is found, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new ActivityWriteOffBinding((LinearLayout) rootView, checkWriteOff, toolbarWriteOff,
          tvWriteOff, writeOffRule);
    }
    // The resource name has the form "package:id/entry", for example
    // "com.teldaren.com:id/tv_write_off", so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
