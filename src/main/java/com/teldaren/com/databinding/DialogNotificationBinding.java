/*
 * Binds the dialog_notification layout: title, ban-content, cancel and sure text views, two help
 * images, a background view, a plain view and a nested ConstraintLayout. bind resolves the nine
 * children by ID in order and builds the holder once all are present; otherwise it throws naming
 * the first absent ID. Each lookup searches whole subtrees, so views inside the nested layout
 * would be found the same way as direct children.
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

import com.teldaren.com.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class under bg_notification; the view field
   * at the end is held the same way.
   */
  @NonNull
  public final View bgNotification;

  @NonNull
  public final ImageView icNotificationHelp;

  @NonNull
  public final ImageView icNotificationHelpClick;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView tvBanContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgNotification, @NonNull ImageView icNotificationHelp,
      @NonNull ImageView icNotificationHelpClick, @NonNull ConstraintLayout notificationLayout,
      @NonNull TextView tvBanContent, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bgNotification = bgNotification;
    this.icNotificationHelp = icNotificationHelp;
    this.icNotificationHelpClick = icNotificationHelpClick;
    this.notificationLayout = notificationLayout;
    this.tvBanContent = tvBanContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching and add the root manually. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break reports exactly the child that failed, e.g. tv_sure when
    // the six lookups before it succeeded.
    missingId: {
      id = R.id.bg_notification;
      View bgNotification = ViewBindings.findChildViewById(rootView, id);
      if (bgNotification == null) {
        break missingId;
      }

      id = R.id.ic_notification_help;
      ImageView icNotificationHelp = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationHelp == null) {
        break missingId;
      }

      id = R.id.ic_notification_help_click;
      ImageView icNotificationHelpClick = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationHelpClick == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      // findChildViewById walks each direct child's subtree, so this finds the nested layout
      // whether it sits directly under the root or deeper.
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.tv_ban_content;
      TextView tvBanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBanContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups, so a wrong root type surfaces as
      // ClassCastException here, not as a missing-view error.
      return new DialogNotificationBinding((ConstraintLayout) rootView, bgNotification,
          icNotificationHelp, icNotificationHelpClick, notificationLayout, tvBanContent, tvCancel,
          tvSure, tvTitle, view);
    }
    // The message is the ID's full resource name, resolved from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
