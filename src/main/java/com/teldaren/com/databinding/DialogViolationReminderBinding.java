/*
 * Binds the dialog_violation_reminder layout, a CardView root with three TextViews, to final
 * fields. Both inflate overloads end in bind. bind looks up the children by id in order and either
 * builds the holder or throws a NullPointerException naming the first absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class DialogViolationReminderBinding implements ViewBinding {
  /**
   * The root is a CardView, returned typed by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView reminderConfirm;

  @NonNull
  public final TextView reminderContent;

  @NonNull
  public final TextView reminderTitle;

  /**
   * Private, so instances exist only after bind has found all three TextViews.
   */
  private DialogViolationReminderBinding(@NonNull CardView rootView,
      @NonNull TextView reminderConfirm, @NonNull TextView reminderContent,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.reminderConfirm = reminderConfirm;
    this.reminderContent = reminderContent;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViolationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViolationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_violation_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViolationReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction, and id then holds the lookup that failed.
    missingId: {
      id = R.id.reminder_confirm;
      TextView reminderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (reminderConfirm == null) {
        break missingId;
      }

      id = R.id.reminder_content;
      TextView reminderContent = ViewBindings.findChildViewById(rootView, id);
      if (reminderContent == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws a
      // ClassCastException.
      return new DialogViolationReminderBinding((CardView) rootView, reminderConfirm,
          reminderContent, reminderTitle);
    }
    // For example, if reminder_title is absent after the first two lookups succeed, the message
    // names R.id.reminder_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
