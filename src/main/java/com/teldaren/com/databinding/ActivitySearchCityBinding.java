/*
 * Binds the activity_search_city layout to a holder exposing a search field, back and search
 * icons, a clear icon, a results list and an empty-state text under a ConstraintLayout root.
 * inflate creates the tree unattached, adds it to a parent if asked, and passes it to bind. bind
 * checks six ids one by one and builds the holder only when all are present; otherwise it throws,
 * naming the first id not found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvSearchCity;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchCityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSearchClear, @NonNull RecyclerView rvSearchCity,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.rvSearchCity = rvSearchCity;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySearchCityBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySearchCityBinding.bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids here mix two naming styles, so a rename must match the exact layout id: etSearch,
      // ivSearch and ivSearchClear against iv_back, rv_search_city and tv_empty.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivSearch and ivSearchClear share the type AppCompatImageView, so swapping their ids in the
      // layout would still bind without an error.
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      AppCompatImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.rv_search_city;
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      // Lookups stop at the first absence: if only tv_empty is absent, five views are found, then
      // discarded, and the exception names tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found.
      return new ActivitySearchCityBinding((ConstraintLayout) rootView, etSearch, ivBack, ivSearch,
          ivSearchClear, rvSearchCity, tvEmpty);
    }
    // id always names the child whose lookup returned null, because it is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
