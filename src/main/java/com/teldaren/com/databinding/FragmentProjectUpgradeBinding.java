/*
 * Inflates or wraps the fragment_project_upgrade layout and holds its root ConstraintLayout along
 * with one container, two RecyclerViews and two title text views. Each inflate call ends in bind,
 * which checks the five views in declaration order and returns a binding only when all are
 * present. The first absent view aborts binding with a NullPointerException naming its resource,
 * and later views are not searched.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class FragmentProjectUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrentProject;

  @NonNull
  public final RecyclerView rvCurrentList;

  @NonNull
  public final RecyclerView rvUpgradeProject;

  @NonNull
  public final AppCompatTextView tvCurrentProjectTitle;

  @NonNull
  public final AppCompatTextView tvUpgradeTitle;

  private FragmentProjectUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentProject, @NonNull RecyclerView rvCurrentList,
      @NonNull RecyclerView rvUpgradeProject, @NonNull AppCompatTextView tvCurrentProjectTitle,
      @NonNull AppCompatTextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.clCurrentProject = clCurrentProject;
    this.rvCurrentList = rvCurrentList;
    this.rvUpgradeProject = rvUpgradeProject;
    this.tvCurrentProjectTitle = tvCurrentProjectTitle;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so root layout attributes that depend on
    // a container are not applied. The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the inflated layout root rather
    // than the parent. Attachment is done separately through addView, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next one. Any null result breaks out of the
    // labelled block with id still holding the failed ID.
    missingId: {
      id = R.id.clCurrentProject;
      ConstraintLayout clCurrentProject = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentProject == null) {
        break missingId;
      }

      id = R.id.rvCurrentList;
      RecyclerView rvCurrentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentList == null) {
        break missingId;
      }

      id = R.id.rvUpgradeProject;
      RecyclerView rvUpgradeProject = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradeProject == null) {
        break missingId;
      }

      id = R.id.tvCurrentProjectTitle;
      AppCompatTextView tvCurrentProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProjectTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      AppCompatTextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found, so every field of the binding is non-null.
      return new FragmentProjectUpgradeBinding((ConstraintLayout) rootView, clCurrentProject,
          rvCurrentList, rvUpgradeProject, tvCurrentProjectTitle, tvUpgradeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing tvUpgradeTitle yields a message ending in id/tvUpgradeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
