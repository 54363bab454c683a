/*
 * Exposes nine child views of the fragment_mine layout, which sits under a ConstraintLayout root,
 * as final fields: two ImageViews, two RecyclerViews, a TextView, a CardView, a nested
 * ConstraintLayout, a MineTopCardView and a SmartRefreshLayout. Both inflate overloads end in
 * bind, the only path to the private constructor, so every binding holds non-null views. bind
 * resolves the ids in field order and throws a NullPointerException naming the first id it fails
 * to find, leaving later ids unchecked.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.business.mine.basic.MineTopCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineMessage;

  @NonNull
  public final RecyclerView mineRecommend;

  @NonNull
  public final TextView mineRecommendHint;

  /**
   * mineSettingRecyclerview and mineSettingRecyclerviewLayout are separate views, a RecyclerView
   * and a CardView, each looked up independently from the root.
   */
  @NonNull
  public final RecyclerView mineSettingRecyclerview;

  @NonNull
  public final CardView mineSettingRecyclerviewLayout;

  @NonNull
  public final ImageView mineSettings;

  /**
   * A ConstraintLayout below the root, not the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mineToolBar;

  @NonNull
  public final MineTopCardView mineTopCardView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mineMessage,
      @NonNull RecyclerView mineRecommend, @NonNull TextView mineRecommendHint,
      @NonNull RecyclerView mineSettingRecyclerview,
      @NonNull CardView mineSettingRecyclerviewLayout, @NonNull ImageView mineSettings,
      @NonNull ConstraintLayout mineToolBar, @NonNull MineTopCardView mineTopCardView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.mineMessage = mineMessage;
    this.mineRecommend = mineRecommend;
    this.mineRecommendHint = mineRecommendHint;
    this.mineSettingRecyclerview = mineSettingRecyclerview;
    this.mineSettingRecyclerviewLayout = mineSettingRecyclerviewLayout;
    this.mineSettings = mineSettings;
    this.mineToolBar = mineToolBar;
    this.mineTopCardView = mineTopCardView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view for bind. The parent, when
    // given, still shapes the layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from mine_message to smartRefreshLayout. For instance, a layout lacking
    // mine_settings after five successful lookups exits with id at mine_settings and skips the
    // last three.
    missingId: {
      id = R.id.mine_message;
      ImageView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.mine_recommend;
      RecyclerView mineRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mineRecommend == null) {
        break missingId;
      }

      id = R.id.mine_recommend_hint;
      TextView mineRecommendHint = ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendHint == null) {
        break missingId;
      }

      id = R.id.mine_setting_recyclerview;
      RecyclerView mineSettingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingRecyclerview == null) {
        break missingId;
      }

      id = R.id.mine_setting_recyclerview_layout;
      CardView mineSettingRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingRecyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.mine_settings;
      ImageView mineSettings = ViewBindings.findChildViewById(rootView, id);
      if (mineSettings == null) {
        break missingId;
      }

      id = R.id.mine_tool_bar;
      ConstraintLayout mineToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mineToolBar == null) {
        break missingId;
      }

      id = R.id.mine_top_card_view;
      // The typed assignment casts whatever view carries this id, so a view of another class
      // causes a ClassCastException here instead of the missing-view exception.
      MineTopCardView mineTopCardView = ViewBindings.findChildViewById(rootView, id);
      if (mineTopCardView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws if rootView is not a
      // ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, mineMessage, mineRecommend,
          mineRecommendHint, mineSettingRecyclerview, mineSettingRecyclerviewLayout, mineSettings,
          mineToolBar, mineTopCardView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
