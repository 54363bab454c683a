/*
 * Binds the dialog_update layout, a RelativeLayout root with five TextViews, to final fields.
 * inflate produces the tree and passes the root to bind. bind looks up the five children by id in
 * a fixed order. The first one that is not found stops the search and raises a
 * NullPointerException with that id's resource name; otherwise a complete holder is returned.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateLater;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdateUpdate;

  @NonNull
  public final TextView tvUpdateVision;

  /**
   * Private; only bind constructs instances, after checking every view.
   */
  private DialogUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateLater,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdateUpdate,
      @NonNull TextView tvUpdateVision) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdateUpdate = tvUpdateUpdate;
    this.tvUpdateVision = tvUpdateVision;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no container layout params; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. addView below does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before construction, keeping id at the view that
    // was not found.
    missingId: {
      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_later;
      TextView tvUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      TextView tvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      // This is the fifth and final lookup. Construction follows only if every lookup returned a
      // view.
      id = R.id.tv_update_vision;
      TextView tvUpdateVision = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVision == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogUpdateBinding((RelativeLayout) rootView, tvUpdateContent, tvUpdateLater,
          tvUpdateTitle, tvUpdateUpdate, tvUpdateVision);
    }
    // For example, if tv_update_later is absent, only tv_update_content was found before it. id
    // holds R.id.tv_update_later, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
