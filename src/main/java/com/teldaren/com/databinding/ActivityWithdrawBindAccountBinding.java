/*
 * Holds typed, final references to the views of the activity_withdraw_bind_account layout, so
 * callers can reach them without doing their own lookups. Either inflate method builds the view
 * tree and passes its root to bind. bind finds each required child by id in a fixed order, stops
 * at the first one that is absent, and throws an exception naming it. Only bind calls the private
 * constructor, and only after all twenty-two lookups have succeeded, so every public field is
 * non-null on any instance a caller receives.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.edittext.WithCodeEditText;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityWithdrawBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardPhoto;

  /**
   * Each of the ten WithCodeEditText fields is bound by its own id, so a view with one of these
   * ids must be a WithCodeEditText or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final WithCodeEditText etWithdrawBindAccountAddress;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountAlipay;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountBank;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountBankAddress;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountBankBranch;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountBankNum;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountCardnum;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountCode;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountName;

  @NonNull
  public final WithCodeEditText etWithdrawBindAccountPhone;

  @NonNull
  public final AppCompatImageView ivWithdrawBindBack;

  @NonNull
  public final AppCompatImageView ivWithdrawBindFront;

  /**
   * Typed as CustomToolBar, so the view under toolbar_withdraw_bind_account must be that class or
   * a subclass.
   */
  @NonNull
  public final CustomToolBar toolbarWithdrawBindAccount;

  @NonNull
  public final AppCompatTextView tvAliPayTip;

  @NonNull
  public final AppCompatTextView tvBankTip;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  @NonNull
  public final AppCompatTextView tvWithdrawBindSure;

  /**
   * view1, view2, viewCard1 and viewCard2 are bound as plain View, so only View members are
   * reachable on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCard1;

  @NonNull
  public final View viewCard2;

  /**
   * Private, so instances come only from bind. Arguments are stored as given and not checked here;
   * non-null values rely on bind's checks. Several neighbouring parameters share a type, so
   * swapping two in the call from bind would still compile but would bind the wrong views.
   */
  private ActivityWithdrawBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardPhoto,
      @NonNull WithCodeEditText etWithdrawBindAccountAddress,
      @NonNull WithCodeEditText etWithdrawBindAccountAlipay,
      @NonNull WithCodeEditText etWithdrawBindAccountBank,
      @NonNull WithCodeEditText etWithdrawBindAccountBankAddress,
      @NonNull WithCodeEditText etWithdrawBindAccountBankBranch,
      @NonNull WithCodeEditText etWithdrawBindAccountBankNum,
      @NonNull WithCodeEditText etWithdrawBindAccountCardnum,
      @NonNull WithCodeEditText etWithdrawBindAccountCode,
      @NonNull WithCodeEditText etWithdrawBindAccountName,
      @NonNull WithCodeEditText etWithdrawBindAccountPhone,
      @NonNull AppCompatImageView ivWithdrawBindBack, @NonNull AppCompatImageView ivWithdrawBindFront,
      @NonNull CustomToolBar toolbarWithdrawBindAccount, @NonNull AppCompatTextView tvAliPayTip,
      @NonNull AppCompatTextView tvBankTip, @NonNull AppCompatTextView tvPhoneTip,
      @NonNull AppCompatTextView tvWithdrawBindSure, @NonNull View view1, @NonNull View view2,
      @NonNull View viewCard1, @NonNull View viewCard2) {
    this.rootView = rootView;
    this.clCardPhoto = clCardPhoto;
    this.etWithdrawBindAccountAddress = etWithdrawBindAccountAddress;
    this.etWithdrawBindAccountAlipay = etWithdrawBindAccountAlipay;
    this.etWithdrawBindAccountBank = etWithdrawBindAccountBank;
    this.etWithdrawBindAccountBankAddress = etWithdrawBindAccountBankAddress;
    this.etWithdrawBindAccountBankBranch = etWithdrawBindAccountBankBranch;
    this.etWithdrawBindAccountBankNum = etWithdrawBindAccountBankNum;
    this.etWithdrawBindAccountCardnum = etWithdrawBindAccountCardnum;
    this.etWithdrawBindAccountCode = etWithdrawBindAccountCode;
    this.etWithdrawBindAccountName = etWithdrawBindAccountName;
    this.etWithdrawBindAccountPhone = etWithdrawBindAccountPhone;
    this.ivWithdrawBindBack = ivWithdrawBindBack;
    this.ivWithdrawBindFront = ivWithdrawBindFront;
    this.toolbarWithdrawBindAccount = toolbarWithdrawBindAccount;
    this.tvAliPayTip = tvAliPayTip;
    this.tvBankTip = tvBankTip;
    this.tvPhoneTip = tvPhoneTip;
    this.tvWithdrawBindSure = tvWithdrawBindSure;
    this.view1 = view1;
    this.view2 = view2;
    this.viewCard1 = viewCard1;
    this.viewCard2 = viewCard2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view bind received, not a copy or a fresh
    // inflation.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout parameters and stays
    // detached; the caller must attach getRoot() itself for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent. A non-null parent is still used to build that view's layout parameters.
    View root = inflater.inflate(R.layout.activity_withdraw_bind_account, parent, false);
    // Attaching by hand keeps root pointing at the layout's top view. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout and contains every required child. Lookups search
   * the root's descendants. A found view whose class does not match the local's declared type
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityWithdrawBindAccountBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    // A full pass returns from inside this block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.clCardPhoto;
      ConstraintLayout clCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clCardPhoto == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_address;
      WithCodeEditText etWithdrawBindAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountAddress == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_alipay;
      WithCodeEditText etWithdrawBindAccountAlipay = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountAlipay == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_bank;
      WithCodeEditText etWithdrawBindAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountBank == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_bank_address;
      WithCodeEditText etWithdrawBindAccountBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountBankAddress == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_bank_branch;
      WithCodeEditText etWithdrawBindAccountBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountBankBranch == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_bank_num;
      WithCodeEditText etWithdrawBindAccountBankNum = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountBankNum == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_cardnum;
      WithCodeEditText etWithdrawBindAccountCardnum = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountCardnum == null) {
        break missingId;
      }

      // Lookups run in this order and stop early. If both et_withdraw_bind_account_code and
      // view_card2 were absent, id would hold et_withdraw_bind_account_code when the block breaks,
      // and only that name would be reported.
      id = R.id.et_withdraw_bind_account_code;
      WithCodeEditText etWithdrawBindAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountCode == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_name;
      WithCodeEditText etWithdrawBindAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountName == null) {
        break missingId;
      }

      id = R.id.et_withdraw_bind_account_phone;
      WithCodeEditText etWithdrawBindAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawBindAccountPhone == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_bind_back;
      AppCompatImageView ivWithdrawBindBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawBindBack == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_bind_front;
      AppCompatImageView ivWithdrawBindFront = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawBindFront == null) {
        break missingId;
      }

      id = R.id.toolbar_withdraw_bind_account;
      CustomToolBar toolbarWithdrawBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithdrawBindAccount == null) {
        break missingId;
      }

      id = R.id.tvAliPayTip;
      AppCompatTextView tvAliPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayTip == null) {
        break missingId;
      }

      id = R.id.tvBankTip;
      AppCompatTextView tvBankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTip == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      AppCompatTextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bind_sure;
      AppCompatTextView tvWithdrawBindSure = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBindSure == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_card1;
      View viewCard1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard1 == null) {
        break missingId;
      }

      id = R.id.view_card2;
      View viewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast still throws
      // ClassCastException if rootView is some other type, even though every child was found.
      return new ActivityWithdrawBindAccountBinding((ConstraintLayout) rootView, clCardPhoto,
          etWithdrawBindAccountAddress, etWithdrawBindAccountAlipay, etWithdrawBindAccountBank,
          etWithdrawBindAccountBankAddress, etWithdrawBindAccountBankBranch,
          etWithdrawBindAccountBankNum, etWithdrawBindAccountCardnum, etWithdrawBindAccountCode,
          etWithdrawBindAccountName, etWithdrawBindAccountPhone, ivWithdrawBindBack,
          ivWithdrawBindFront, toolbarWithdrawBindAccount, tvAliPayTip, tvBankTip, tvPhoneTip,
          tvWithdrawBindSure, view1, view2, viewCard1, viewCard2);
    }
    // getResourceName turns the int id into its full resource name, which makes the message
    // readable; id holds whichever lookup ran last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a partly bound instance, and a
    // layout mismatch surfaces at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
