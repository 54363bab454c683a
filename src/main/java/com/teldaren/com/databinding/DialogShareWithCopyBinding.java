/*
 * Binds the dialog_share_with_copy layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eight required children by id in a fixed order and builds the holder only when every
 * one is found. The first absent id ends the search and becomes a NullPointerException that names
 * the resource. All fields are final, so an instance keeps the views it was bound with.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;

public final class DialogShareWithCopyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCopy;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private DialogShareWithCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCopy, @NonNull ImageView ivCopy,
      @NonNull TextView tvInvite, @NonNull TextView tvInviteCode, @NonNull TextView tvSharePyq,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareWx, @NonNull View view) {
    this.rootView = rootView;
    this.clCopy = clCopy;
    this.ivCopy = ivCopy;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvSharePyq = tvSharePyq;
    this.tvShareQq = tvShareQq;
    this.tvShareWx = tvShareWx;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWithCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWithCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_with_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWithCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.cl_copy;
      // findChildViewById searches below rootView, so the root itself is never matched by these
      // ids.
      ShapeConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // This is the last of the eight lookups. Construction below runs only if all of them
      // returned a view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogShareWithCopyBinding((ConstraintLayout) rootView, clCopy, ivCopy, tvInvite,
          tvInviteCode, tvSharePyq, tvShareQq, tvShareWx, view);
    }
    // Reached only through a break. For example, if tv_invite is absent, the first two lookups
    // succeed, id holds R.id.tv_invite, and the message ends with its full package:id/name
    // resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
