/*
 * Binds the activity_withdraw layout. The two inflate methods build the view tree and pass its
 * root to bind. bind looks up fifteen required children by id in order and either builds an
 * instance holding all of them or throws, naming the first one missing. The fields are final and
 * set once in the private constructor, so a binding's references never change; they point at views
 * inside the same tree that getRoot returns.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.text.ClickSpanTextView;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Typed as ClickSpanTextView, so the view with id withdraw_agree must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ClickSpanTextView withdrawAgree;

  @NonNull
  public final AppCompatCheckBox withdrawAgreeCheck;

  @NonNull
  public final TextView withdrawConfirm;

  /**
   * Declared as EditText, so any EditText subclass in the layout binds here, but only EditText
   * members are reachable without a cast.
   */
  @NonNull
  public final EditText withdrawMoneyEdit;

  @NonNull
  public final TextView withdrawMoneyEditHint;

  @NonNull
  public final TextView withdrawMoneyHint;

  @NonNull
  public final TextView withdrawMoneyTitle;

  @NonNull
  public final TextView withdrawMoneyTitleHint;

  @NonNull
  public final TextView withdrawMoneyWayAddHint;

  @NonNull
  public final TextView withdrawMoneyWayHint;

  @NonNull
  public final RecyclerView withdrawRecyclerview;

  @NonNull
  public final TextView withdrawRecyclerviewHint;

  @NonNull
  public final ImageView withdrawTopBg;

  /**
   * Stores each argument unchecked. Six TextView parameters follow withdrawMoneyEdit in a row, so
   * their order must match the call in bind exactly; a swap there would compile and silently mix
   * up the fields.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull CustomToolBar toolbar, @NonNull ClickSpanTextView withdrawAgree,
      @NonNull AppCompatCheckBox withdrawAgreeCheck, @NonNull TextView withdrawConfirm,
      @NonNull EditText withdrawMoneyEdit, @NonNull TextView withdrawMoneyEditHint,
      @NonNull TextView withdrawMoneyHint, @NonNull TextView withdrawMoneyTitle,
      @NonNull TextView withdrawMoneyTitleHint, @NonNull TextView withdrawMoneyWayAddHint,
      @NonNull TextView withdrawMoneyWayHint, @NonNull RecyclerView withdrawRecyclerview,
      @NonNull TextView withdrawRecyclerviewHint, @NonNull ImageView withdrawTopBg) {
    this.rootView = rootView;
    this.line = line;
    this.toolbar = toolbar;
    this.withdrawAgree = withdrawAgree;
    this.withdrawAgreeCheck = withdrawAgreeCheck;
    this.withdrawConfirm = withdrawConfirm;
    this.withdrawMoneyEdit = withdrawMoneyEdit;
    this.withdrawMoneyEditHint = withdrawMoneyEditHint;
    this.withdrawMoneyHint = withdrawMoneyHint;
    this.withdrawMoneyTitle = withdrawMoneyTitle;
    this.withdrawMoneyTitleHint = withdrawMoneyTitleHint;
    this.withdrawMoneyWayAddHint = withdrawMoneyWayAddHint;
    this.withdrawMoneyWayHint = withdrawMoneyWayHint;
    this.withdrawRecyclerview = withdrawRecyclerview;
    this.withdrawRecyclerviewHint = withdrawRecyclerviewHint;
    this.withdrawTopBg = withdrawTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false in every case makes inflate return the layout's root, which is what bind
    // needs; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains all fifteen children with matching classes. The
   * lookups stop at the first child not found.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant that ActivityWithdrawRecordBinding looks up. Each
      // binding searches only beneath its own root, so the two do not clash.
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.withdraw_agree;
      ClickSpanTextView withdrawAgree = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAgree == null) {
        break missingId;
      }

      id = R.id.withdraw_agree_check;
      AppCompatCheckBox withdrawAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAgreeCheck == null) {
        break missingId;
      }

      id = R.id.withdraw_confirm;
      TextView withdrawConfirm = ViewBindings.findChildViewById(rootView, id);
      if (withdrawConfirm == null) {
        break missingId;
      }

      id = R.id.withdraw_money_edit;
      EditText withdrawMoneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyEdit == null) {
        break missingId;
      }

      id = R.id.withdraw_money_edit_hint;
      TextView withdrawMoneyEditHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyEditHint == null) {
        break missingId;
      }

      id = R.id.withdraw_money_hint;
      TextView withdrawMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyHint == null) {
        break missingId;
      }

      id = R.id.withdraw_money_title;
      TextView withdrawMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_money_title_hint;
      TextView withdrawMoneyTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyTitleHint == null) {
        break missingId;
      }

      id = R.id.withdraw_money_way_add_hint;
      TextView withdrawMoneyWayAddHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyWayAddHint == null) {
        break missingId;
      }

      id = R.id.withdraw_money_way_hint;
      TextView withdrawMoneyWayHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyWayHint == null) {
        break missingId;
      }

      id = R.id.withdraw_recyclerview;
      RecyclerView withdrawRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecyclerview == null) {
        break missingId;
      }

      id = R.id.withdraw_recyclerview_hint;
      TextView withdrawRecyclerviewHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecyclerviewHint == null) {
        break missingId;
      }

      id = R.id.withdraw_top_bg;
      ImageView withdrawTopBg = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTopBg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, line, toolbar, withdrawAgree,
          withdrawAgreeCheck, withdrawConfirm, withdrawMoneyEdit, withdrawMoneyEditHint,
          withdrawMoneyHint, withdrawMoneyTitle, withdrawMoneyTitleHint, withdrawMoneyWayAddHint,
          withdrawMoneyWayHint, withdrawRecyclerview, withdrawRecyclerviewHint, withdrawTopBg);
    }
    // id names the earliest missing child in lookup order. For example, if withdraw_money_edit
    // were absent, the five lookups before it would have passed, and the message would end with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
