/*
 * Holds typed references into the dialog_technician layout under a ConstraintLayout root: two
 * TextViews, a RecyclerView, a SearchView from the app's widget.search package and a plain View.
 * inflate creates the tree and hands its root to bind. bind resolves each child by id in
 * declaration order. It returns the holder only when all five are found, and otherwise throws a
 * NullPointerException carrying the missing resource name.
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
import com.teldaren.com.widget.search.SearchView;

public final class DialogTechnicianBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final TextView dialogSearchHint;

  @NonNull
  public final SearchView dialogSearchView;

  @NonNull
  public final View line;

  /**
   * Private; bind is the only caller, and it passes views that are already known to be non-null.
   */
  private DialogTechnicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogConfirm, @NonNull RecyclerView dialogRecyclerView,
      @NonNull TextView dialogSearchHint, @NonNull SearchView dialogSearchView,
      @NonNull View line) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogSearchHint = dialogSearchHint;
    this.dialogSearchView = dialogSearchView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless, unattached tree, so layout params default to whatever the inflater
    // gives a root without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_technician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTechnicianBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block leaves id at the lookup that failed, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_view;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_search_hint;
      TextView dialogSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchHint == null) {
        break missingId;
      }

      id = R.id.dialog_search_view;
      // The lookup's result is cast to the app's SearchView at this assignment. A view with this
      // id of another class throws a ClassCastException instead of returning null.
      SearchView dialogSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogTechnicianBinding((ConstraintLayout) rootView, dialogConfirm,
          dialogRecyclerView, dialogSearchHint, dialogSearchView, line);
    }
    // For example, if dialog_search_hint is absent, id holds R.id.dialog_search_hint, and the
    // exception names that resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
