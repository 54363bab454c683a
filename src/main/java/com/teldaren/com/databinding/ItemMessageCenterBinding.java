/*
 * Binds the item_message_center row, a ConstraintLayout holding an icon, a title, content and a
 * date. bind takes the root itself as couponRoot, then finds the four children by id in order. It
 * builds the binding only when all of them are present; otherwise it throws with the name of the
 * first absent id.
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

/**
 * Holds the root and its child views, all fixed at construction, so callers can set them without
 * searching the tree again.
 */
public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout couponRoot;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageTitle;

  private ItemMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponRoot, @NonNull TextView messageContent,
      @NonNull TextView messageDate, @NonNull ImageView messageIcon,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.couponRoot = couponRoot;
    this.messageContent = messageContent;
    this.messageDate = messageDate;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child can be reported.
      ConstraintLayout couponRoot = (ConstraintLayout) rootView;

      // id is updated ahead of each lookup so the code after the block names the view that failed.
      // For example, with message_content and message_date found but message_icon missing,
      // message_title is never searched and message_icon is reported.
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ItemMessageCenterBinding((ConstraintLayout) rootView, couponRoot, messageContent,
          messageDate, messageIcon, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
