/*
 * Inflates or wraps the fragment_project_vouchers layout and holds its root ConstraintLayout, a
 * TextView, a nested ConstraintLayout and a RecyclerView. The inflate overloads both delegate to
 * bind, which resolves the three views by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class FragmentProjectVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProjectVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ConstraintLayout confirmLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attachment, when requested,
    // is done manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirm, confirm_layout, recyclerView. If both confirm and
    // recyclerView are missing, only confirm is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check here. A root that is not a ConstraintLayout fails with
      // ClassCastException after the three lookups succeed.
      return new FragmentProjectVouchersBinding((ConstraintLayout) rootView, confirm,
          confirmLayout, recyclerView);
    }
    // The numeric id left from the failed lookup is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
