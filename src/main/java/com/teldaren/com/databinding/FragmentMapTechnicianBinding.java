/*
 * Provides typed references into the fragment_map_technician layout: two ImageViews, an AMap
 * TextureMapView, a RecyclerView and an AppCompatTextView inside a ConstraintLayout root. Callers
 * inflate the layout or pass an existing view to bind, which resolves the five views by id and
 * throws on the first one it cannot find. A binding exists only with every view present, so its
 * public fields are never null.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.teldaren.com.R;

public final class FragmentMapTechnicianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMapMarker;

  @NonNull
  public final ImageView ivPosition;

  /**
   * The map view is held like any other child; this binding forwards no lifecycle calls to it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvBannerMap;

  @NonNull
  public final AppCompatTextView tvCity;

  private FragmentMapTechnicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icMapMarker, @NonNull ImageView ivPosition, @NonNull TextureMapView mapView,
      @NonNull RecyclerView rvBannerMap, @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.icMapMarker = icMapMarker;
    this.ivPosition = ivPosition;
    this.mapView = mapView;
    this.rvBannerMap = rvBannerMap;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind needs. Attachment then
    // happens through addView, which fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_map_technician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapTechnicianBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ic_map_marker, iv_position, map_view, rv_banner_map, tvCity. A
    // missing map_view, for example, leaves id at map_view, so the message names it and the last
    // two are not checked.
    missingId: {
      id = R.id.ic_map_marker;
      ImageView icMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (icMapMarker == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_banner_map;
      RecyclerView rvBannerMap = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerMap == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentMapTechnicianBinding((ConstraintLayout) rootView, icMapMarker, ivPosition,
          mapView, rvBannerMap, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
