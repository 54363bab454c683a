/*
 * Gives typed access to the views of one address-management row: two images, three text views and
 * a divider view under a ConstraintLayout root. The inflate overloads load the layout and funnel
 * into bind. bind resolves the six views in declaration order, stops at the first one absent and
 * throws naming its ID. Only when all six exist does it build the binding, which just holds the
 * references.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemAddressManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckItemAddressManagement;

  /**
   * Typed as AppCompatImageView, so the view under iv_item_address_management must be that class
   * or a subclass for the assignment in bind to work.
   */
  @NonNull
  public final AppCompatImageView ivItemAddressManagement;

  /**
   * The only field whose layout ID is camelCase (tvCheck) rather than snake_case; bind looks it up
   * as R.id.tvCheck.
   */
  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final TextView tvItemAddressManagement;

  @NonNull
  public final TextView tvItemAddressManagementDel;

  /**
   * Kept as a plain View, so any view type under view_item_address_management_line is accepted.
   */
  @NonNull
  public final View viewItemAddressManagementLine;

  private ItemAddressManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckItemAddressManagement,
      @NonNull AppCompatImageView ivItemAddressManagement, @NonNull AppCompatTextView tvCheck,
      @NonNull TextView tvItemAddressManagement, @NonNull TextView tvItemAddressManagementDel,
      @NonNull View viewItemAddressManagementLine) {
    this.rootView = rootView;
    this.ivCheckItemAddressManagement = ivCheckItemAddressManagement;
    this.ivItemAddressManagement = ivItemAddressManagement;
    this.tvCheck = tvCheck;
    this.tvItemAddressManagement = tvItemAddressManagement;
    this.tvItemAddressManagementDel = tvItemAddressManagementDel;
    this.viewItemAddressManagementLine = viewItemAddressManagementLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the row root itself; attaching to parent is done on
    // the next line.
    View root = inflater.inflate(R.layout.item_address_management, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressManagementBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the throw. id
    // always holds the ID of the lookup that just failed, because it is set before every search.
    missingId: {
      id = R.id.iv_check_item_address_management;
      ImageView ivCheckItemAddressManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckItemAddressManagement == null) {
        break missingId;
      }

      id = R.id.iv_item_address_management;
      AppCompatImageView ivItemAddressManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAddressManagement == null) {
        break missingId;
      }

      // If this ID is missing from the layout, every later lookup is skipped and the message names
      // tvCheck.
      id = R.id.tvCheck;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_item_address_management;
      TextView tvItemAddressManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressManagement == null) {
        break missingId;
      }

      id = R.id.tv_item_address_management_del;
      TextView tvItemAddressManagementDel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressManagementDel == null) {
        break missingId;
      }

      id = R.id.view_item_address_management_line;
      View viewItemAddressManagementLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemAddressManagementLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a ConstraintLayout,
      // or the cast throws.
      return new ItemAddressManagementBinding((ConstraintLayout) rootView,
          ivCheckItemAddressManagement, ivItemAddressManagement, tvCheck,
          tvItemAddressManagement, tvItemAddressManagementDel, viewItemAddressManagementLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null result, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
