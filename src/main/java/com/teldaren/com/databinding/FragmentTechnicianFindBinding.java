/*
 * Inflates or wraps the fragment_technician_find layout and exposes its root ConstraintLayout and
 * eight required views: a search container, an EditText, two image views, a RecyclerView, a
 * TextView, a SmartRefreshLayout and a city text view. The inflate overloads delegate to bind,
 * which resolves the eight IDs one after another. bind returns a fully populated binding only when
 * none is missing. The first missing view ends the search and triggers a NullPointerException
 * carrying that view's resource name, so callers can rely on every public field being non-null.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTechnicianFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvTechnician;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCity;

  private FragmentTechnicianFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchClear,
      @NonNull RecyclerView rvTechnician, @NonNull TextView searchButton,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.rvTechnician = rvTechnician;
    this.searchButton = searchButton;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicianFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicianFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root, which bind needs
    // for its lookups and its ConstraintLayout cast. A true attachToParent then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.fragment_technician_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicianFindBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched. After a break it identifies the first of the eight views
    // that was absent.
    int id;
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.rvTechnician;
      RecyclerView rvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnician == null) {
        break missingId;
      }

      // The resource ID search_button differs in form from the field name searchButton. The lookup
      // uses the R.id constant, not the field name.
      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout comes from the scwang refresh library. The generic lookup casts it to
      // this type, so a view of another type under this ID would fail the cast rather than return
      // null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // All eight lookups passed, so the constructor receives only non-null views.
      return new FragmentTechnicianFindBinding((ConstraintLayout) rootView, clSearch, etSearch,
          ivSearch, ivSearchClear, rvTechnician, searchButton, smartRefreshLayout, tvCity);
    }
    // For example, if etSearch is the only missing view, clSearch is found first, and the message
    // names the resource ending in id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
