/*
 * Binds view_mine_top_cardview: a ConstraintLayout root with two plain View lines, paired hint and
 * number TextViews, several ImageViews and two MineADView children. The inflate overloads build
 * the tree and call bind. bind runs nineteen id lookups in a fixed order, takes mineRoot from the
 * root itself, and builds the holder only when every lookup succeeds. If any child is absent,
 * binding stops at the first gap and throws, naming that id.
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
import com.teldaren.com.business.mine.basic.MineADView;

public final class ViewMineTopCardviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted, and no cast can fail here.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView mineCollectionHint;

  @NonNull
  public final TextView mineCollectionNum;

  @NonNull
  public final TextView mineCommentHint;

  @NonNull
  public final TextView mineCommentNum;

  @NonNull
  public final TextView mineCouponHint;

  @NonNull
  public final TextView mineCouponNum;

  @NonNull
  public final ImageView mineHead;

  /**
   * MineADView is a project widget; the layout must use that class under mine_invite, and likewise
   * under mine_recruit.
   */
  @NonNull
  public final MineADView mineInvite;

  @NonNull
  public final TextView mineMoney;

  @NonNull
  public final ImageView mineMoneyBg;

  @NonNull
  public final TextView mineMoneyHint;

  @NonNull
  public final TextView mineNick;

  @NonNull
  public final TextView mineRecharge;

  @NonNull
  public final MineADView mineRecruit;

  /**
   * This is the same object as rootView: bind fills it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mineRoot;

  @NonNull
  public final TextView mineUserid;

  @NonNull
  public final ImageView mineUseridCopy;

  @NonNull
  public final ImageView mineVipLevel;

  /**
   * The parameter order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two arguments still compiles but binds the wrong views.
   */
  private ViewMineTopCardviewBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView mineCollectionHint,
      @NonNull TextView mineCollectionNum, @NonNull TextView mineCommentHint,
      @NonNull TextView mineCommentNum, @NonNull TextView mineCouponHint,
      @NonNull TextView mineCouponNum, @NonNull ImageView mineHead,
      @NonNull MineADView mineInvite, @NonNull TextView mineMoney, @NonNull ImageView mineMoneyBg,
      @NonNull TextView mineMoneyHint, @NonNull TextView mineNick, @NonNull TextView mineRecharge,
      @NonNull MineADView mineRecruit, @NonNull ConstraintLayout mineRoot,
      @NonNull TextView mineUserid, @NonNull ImageView mineUseridCopy,
      @NonNull ImageView mineVipLevel) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.mineCollectionHint = mineCollectionHint;
    this.mineCollectionNum = mineCollectionNum;
    this.mineCommentHint = mineCommentHint;
    this.mineCommentNum = mineCommentNum;
    this.mineCouponHint = mineCouponHint;
    this.mineCouponNum = mineCouponNum;
    this.mineHead = mineHead;
    this.mineInvite = mineInvite;
    this.mineMoney = mineMoney;
    this.mineMoneyBg = mineMoneyBg;
    this.mineMoneyHint = mineMoneyHint;
    this.mineNick = mineNick;
    this.mineRecharge = mineRecharge;
    this.mineRecruit = mineRecruit;
    this.mineRoot = mineRoot;
    this.mineUserid = mineUserid;
    this.mineUseridCopy = mineUseridCopy;
    this.mineVipLevel = mineVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineTopCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineTopCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Adding the root is done
    // separately and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_top_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineTopCardviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the failed child. If a
    // layout lacks both mine_money and mine_nick, only mine_money is reported, because it is
    // searched first.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mine_collection_hint;
      TextView mineCollectionHint = ViewBindings.findChildViewById(rootView, id);
      if (mineCollectionHint == null) {
        break missingId;
      }

      id = R.id.mine_collection_num;
      TextView mineCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCollectionNum == null) {
        break missingId;
      }

      id = R.id.mine_comment_hint;
      TextView mineCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (mineCommentHint == null) {
        break missingId;
      }

      id = R.id.mine_comment_num;
      TextView mineCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCommentNum == null) {
        break missingId;
      }

      id = R.id.mine_coupon_hint;
      TextView mineCouponHint = ViewBindings.findChildViewById(rootView, id);
      if (mineCouponHint == null) {
        break missingId;
      }

      id = R.id.mine_coupon_num;
      TextView mineCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCouponNum == null) {
        break missingId;
      }

      id = R.id.mine_head;
      ImageView mineHead = ViewBindings.findChildViewById(rootView, id);
      if (mineHead == null) {
        break missingId;
      }

      id = R.id.mine_invite;
      // The declared type drives the cast, so a view under this id of another class throws
      // ClassCastException here rather than the missing-view NullPointerException.
      MineADView mineInvite = ViewBindings.findChildViewById(rootView, id);
      if (mineInvite == null) {
        break missingId;
      }

      id = R.id.mine_money;
      TextView mineMoney = ViewBindings.findChildViewById(rootView, id);
      if (mineMoney == null) {
        break missingId;
      }

      id = R.id.mine_money_bg;
      ImageView mineMoneyBg = ViewBindings.findChildViewById(rootView, id);
      if (mineMoneyBg == null) {
        break missingId;
      }

      id = R.id.mine_money_hint;
      TextView mineMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (mineMoneyHint == null) {
        break missingId;
      }

      id = R.id.mine_nick;
      TextView mineNick = ViewBindings.findChildViewById(rootView, id);
      if (mineNick == null) {
        break missingId;
      }

      id = R.id.mine_recharge;
      TextView mineRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mineRecharge == null) {
        break missingId;
      }

      id = R.id.mine_recruit;
      MineADView mineRecruit = ViewBindings.findChildViewById(rootView, id);
      if (mineRecruit == null) {
        break missingId;
      }

      // The root cast sits between mine_recruit and mine_userid, so a root that is not a
      // ConstraintLayout fails only after sixteen lookups have succeeded.
      ConstraintLayout mineRoot = (ConstraintLayout) rootView;

      id = R.id.mine_userid;
      TextView mineUserid = ViewBindings.findChildViewById(rootView, id);
      if (mineUserid == null) {
        break missingId;
      }

      id = R.id.mine_userid_copy;
      ImageView mineUseridCopy = ViewBindings.findChildViewById(rootView, id);
      if (mineUseridCopy == null) {
        break missingId;
      }

      id = R.id.mine_vip_level;
      ImageView mineVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineVipLevel == null) {
        break missingId;
      }

      // The arguments follow the constructor order, and mineRoot receives the same object as the
      // first argument.
      return new ViewMineTopCardviewBinding((ConstraintLayout) rootView, line1, line2,
          mineCollectionHint, mineCollectionNum, mineCommentHint, mineCommentNum, mineCouponHint,
          mineCouponNum, mineHead, mineInvite, mineMoney, mineMoneyBg, mineMoneyHint, mineNick,
          mineRecharge, mineRecruit, mineRoot, mineUserid, mineUseridCopy, mineVipLevel);
    }
    // The thrown NullPointerException carries the full resource name of the first absent child,
    // not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
