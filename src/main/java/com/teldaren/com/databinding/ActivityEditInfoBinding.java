/*
 * Gives typed, non-null access to the ten child views of the activity_edit_info layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which looks each view up by ID
 * in field order. Only after all lookups succeed does bind call the private constructor, so a
 * partly filled binding is never returned.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Root of the layout, private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundView crvEditInfo;

  @NonNull
  public final ImageView ivEditInfo;

  @NonNull
  public final LinearLayout llEditGender;

  @NonNull
  public final LinearLayout llEditId;

  @NonNull
  public final LinearLayout llEditNick;

  @NonNull
  public final CustomToolBar toolEditInfo;

  @NonNull
  public final TextView tvEditBaseData;

  @NonNull
  public final TextView tvEditGender;

  @NonNull
  public final TextView tvEditId;

  @NonNull
  public final TextView tvEditNick;

  /**
   * Reachable only through bind, after all ten lookups succeeded; stores each argument as is.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundView crvEditInfo, @NonNull ImageView ivEditInfo,
      @NonNull LinearLayout llEditGender, @NonNull LinearLayout llEditId,
      @NonNull LinearLayout llEditNick, @NonNull CustomToolBar toolEditInfo,
      @NonNull TextView tvEditBaseData, @NonNull TextView tvEditGender, @NonNull TextView tvEditId,
      @NonNull TextView tvEditNick) {
    this.rootView = rootView;
    this.crvEditInfo = crvEditInfo;
    this.ivEditInfo = ivEditInfo;
    this.llEditGender = llEditGender;
    this.llEditId = llEditId;
    this.llEditNick = llEditNick;
    this.toolEditInfo = toolEditInfo;
    this.tvEditBaseData = tvEditBaseData;
    this.tvEditGender = tvEditGender;
    this.tvEditId = tvEditId;
    this.tvEditNick = tvEditNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // Each break jumps past the return to the code that resolves the failing ID's name; id holds
    // that ID because it is set just before each search.
    missingId: {
      id = R.id.crv_edit_info;
      // The result is null when no descendant of rootView has this ID; rootView itself is not
      // checked.
      CustomRoundView crvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (crvEditInfo == null) {
        break missingId;
      }

      id = R.id.iv_edit_info;
      ImageView ivEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_edit_gender;
      LinearLayout llEditGender = ViewBindings.findChildViewById(rootView, id);
      if (llEditGender == null) {
        break missingId;
      }

      id = R.id.ll_edit_id;
      LinearLayout llEditId = ViewBindings.findChildViewById(rootView, id);
      if (llEditId == null) {
        break missingId;
      }

      id = R.id.ll_edit_nick;
      LinearLayout llEditNick = ViewBindings.findChildViewById(rootView, id);
      if (llEditNick == null) {
        break missingId;
      }

      id = R.id.tool_edit_info;
      // The generic result is cast to the declared CustomToolBar type, so a different view class
      // under this ID throws ClassCastException.
      CustomToolBar toolEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_base_data;
      TextView tvEditBaseData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBaseData == null) {
        break missingId;
      }

      id = R.id.tv_edit_gender;
      TextView tvEditGender = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGender == null) {
        break missingId;
      }

      id = R.id.tv_edit_id;
      TextView tvEditId = ViewBindings.findChildViewById(rootView, id);
      if (tvEditId == null) {
        break missingId;
      }

      id = R.id.tv_edit_nick;
      TextView tvEditNick = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, crvEditInfo, ivEditInfo,
          llEditGender, llEditId, llEditNick, toolEditInfo, tvEditBaseData, tvEditGender, tvEditId,
          tvEditNick);
    }
    // Example: if ll_edit_id is missing, crv_edit_info through ll_edit_gender pass, the search
    // stops at ll_edit_id, and the message names that ID in package-qualified form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
