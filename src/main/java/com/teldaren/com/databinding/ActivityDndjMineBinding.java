/*
 * Gives typed, non-null access to the views of the activity_dndj_mine layout, whose root is a
 * DrawerLayout. The two inflate overloads build the layout and pass its root to bind, which can
 * also be used on a view inflated elsewhere. bind checks seventeen child IDs in a fixed order. It
 * then passes the found views, plus the root itself as drawerLayout, to the private constructor. A
 * binding therefore exists only when the layout holds all of them, and every field is final and
 * set once.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDndjMineBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRecharge;

  /**
   * Not looked up by ID: bind fills it with the root view, so it and getRoot refer to one
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final CustomRoundView ivHead;

  @NonNull
  public final AppCompatImageView ivId;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final MagicIndicator magicMine;

  @NonNull
  public final FrameLayout mineFrame;

  @NonNull
  public final RelativeLayout rlAgent;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ShapeTextView tvId;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ShapeTextView tvRecharge;

  @NonNull
  public final ViewPager2 vpMine;

  /**
   * Private, so instances come only from bind; rootView and drawerLayout receive the same view,
   * and nothing is validated here.
   */
  private ActivityDndjMineBinding(@NonNull DrawerLayout rootView,
      @NonNull ShapeConstraintLayout clRecharge, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAgent, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivCustomer,
      @NonNull CustomRoundView ivHead, @NonNull AppCompatImageView ivId,
      @NonNull AppCompatImageView ivSetting, @NonNull MagicIndicator magicMine,
      @NonNull FrameLayout mineFrame, @NonNull RelativeLayout rlAgent,
      @NonNull RelativeLayout rlInvite, @NonNull TextView tvBalance, @NonNull ShapeTextView tvId,
      @NonNull TextView tvNick, @NonNull ShapeTextView tvRecharge, @NonNull ViewPager2 vpMine) {
    this.rootView = rootView;
    this.clRecharge = clRecharge;
    this.drawerLayout = drawerLayout;
    this.ivAgent = ivAgent;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivCustomer = ivCustomer;
    this.ivHead = ivHead;
    this.ivId = ivId;
    this.ivSetting = ivSetting;
    this.magicMine = magicMine;
    this.mineFrame = mineFrame;
    this.rlAgent = rlAgent;
    this.rlInvite = rlInvite;
    this.tvBalance = tvBalance;
    this.tvId = tvId;
    this.tvNick = tvNick;
    this.tvRecharge = tvRecharge;
    this.vpMine = vpMine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDndjMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDndjMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the DrawerLayout itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dndj_mine, parent, false);
    // Calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDndjMineBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // On a failed lookup the break skips the return with id left at that view's ID; if all
    // seventeen are found, the return leaves the method before the throw.
    missingId: {
      id = R.id.cl_recharge;
      // findChildViewById searches only below rootView, so it can never return the root itself;
      // that is why the root is taken separately below.
      ShapeConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      // The drawer is the root, so it is cast rather than searched for; a root of any other class
      // throws ClassCastException here, before the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_agent;
      ImageView ivAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // ivHead is declared CustomRoundView, so a view of another class under this ID fails the
      // assignment with ClassCastException.
      CustomRoundView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_id;
      AppCompatImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.magic_mine;
      MagicIndicator magicMine = ViewBindings.findChildViewById(rootView, id);
      if (magicMine == null) {
        break missingId;
      }

      id = R.id.mine_frame;
      FrameLayout mineFrame = ViewBindings.findChildViewById(rootView, id);
      if (mineFrame == null) {
        break missingId;
      }

      id = R.id.rl_agent;
      RelativeLayout rlAgent = ViewBindings.findChildViewById(rootView, id);
      if (rlAgent == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ShapeTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      ShapeTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vp_mine;
      ViewPager2 vpMine = ViewBindings.findChildViewById(rootView, id);
      if (vpMine == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the same cast already succeeded above,
      // so this one cannot fail.
      return new ActivityDndjMineBinding((DrawerLayout) rootView, clRecharge, drawerLayout, ivAgent,
          ivBack, ivCopy, ivCustomer, ivHead, ivId, ivSetting, magicMine, mineFrame, rlAgent,
          rlInvite, tvBalance, tvId, tvNick, tvRecharge, vpMine);
    }
    // Example: with tv_balance missing, clRecharge through rlInvite are found, the check at
    // tv_balance breaks out, and tv_id onward are never checked; the name here is the
    // package-qualified one ending in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of returning a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
