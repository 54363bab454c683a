/*
 * Holds the three text views of the item_comment_project layout, each looked up once by bind and
 * then read through public fields. The inflate overloads build that layout and delegate to bind,
 * which either returns a binding with all three views or throws, so no field is ever null.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemCommentProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentMoney;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView commentType;

  private ItemCommentProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentMoney, @NonNull TextView commentNum, @NonNull TextView commentType) {
    this.rootView = rootView;
    this.commentMoney = commentMoney;
    this.commentNum = commentNum;
    this.commentType = commentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the parent only informs layout params, and
    // adding is done below when asked.
    View root = inflater.inflate(R.layout.item_comment_project, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run money, num, type; the first null stops the chain with id left on that view, e.g.
    // a layout lacking only comment_type passes two checks and then reports comment_type.
    missingId: {
      id = R.id.comment_money;
      TextView commentMoney = ViewBindings.findChildViewById(rootView, id);
      if (commentMoney == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.comment_type;
      TextView commentType = ViewBindings.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout; any other root type fails here with
      // ClassCastException after the lookups succeed.
      return new ItemCommentProjectBinding((ConstraintLayout) rootView, commentMoney, commentNum,
          commentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
