/*
 * Binds the activity_map layout under a ConstraintLayout root. Thirteen required views, among them
 * a TextureMapView, an EditText, a RecyclerView and a SmartRefreshLayout, are found by id and kept
 * in final fields. inflate builds the tree detached, attaches it to the parent only on request,
 * and hands it to bind. bind checks the ids in a fixed order and stops at the first missing one,
 * so construction happens only when all thirteen resolve. The class holds view references only and
 * makes no lifecycle calls on mapView.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.teldaren.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMap;

  @NonNull
  public final ImageView icMapMarker;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView mapSearchCancel;

  @NonNull
  public final LinearLayout mapSearchLayout;

  @NonNull
  public final TextView mapSearchMore;

  @NonNull
  public final TextView mapSearchNear;

  /**
   * Only a reference is stored here; nothing in this class forwards lifecycle events to the map
   * view.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvMap;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final TextView toolbarTitleRight;

  /**
   * Typed as plain View, so view_map may be a view of any class.
   */
  @NonNull
  public final View viewMap;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMap,
      @NonNull ImageView icMapMarker, @NonNull ImageView ivPosition,
      @NonNull TextView mapSearchCancel, @NonNull LinearLayout mapSearchLayout,
      @NonNull TextView mapSearchMore, @NonNull TextView mapSearchNear,
      @NonNull TextureMapView mapView, @NonNull RecyclerView rvMap,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView toolbarIconLeft,
      @NonNull TextView toolbarTitleRight, @NonNull View viewMap) {
    this.rootView = rootView;
    this.etMap = etMap;
    this.icMapMarker = icMapMarker;
    this.ivPosition = ivPosition;
    this.mapSearchCancel = mapSearchCancel;
    this.mapSearchLayout = mapSearchLayout;
    this.mapSearchMore = mapSearchMore;
    this.mapSearchNear = mapSearchNear;
    this.mapView = mapView;
    this.rvMap = rvMap;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarTitleRight = toolbarTitleRight;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // parent must be non-null here; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Thirteen ids are checked in this order. With et_map and map_view both missing, only et_map
      // is reported, because the block exits at the first failure.
      id = R.id.et_map;
      EditText etMap = ViewBindings.findChildViewById(rootView, id);
      if (etMap == null) {
        break missingId;
      }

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

      id = R.id.map_search_cancel;
      TextView mapSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchCancel == null) {
        break missingId;
      }

      id = R.id.map_search_layout;
      LinearLayout mapSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchLayout == null) {
        break missingId;
      }

      id = R.id.map_search_more;
      TextView mapSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchMore == null) {
        break missingId;
      }

      id = R.id.map_search_near;
      TextView mapSearchNear = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchNear == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The view with id map_view must be a TextureMapView or a subclass; otherwise the implicit
      // cast of the generic result throws ClassCastException on this line.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_map;
      RecyclerView rvMap = ViewBindings.findChildViewById(rootView, id);
      if (rvMap == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      // Reaching a failure here means the first nine views were all found, since each earlier
      // check would have already left the block.
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_left;
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_title_right;
      TextView toolbarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleRight == null) {
        break missingId;
      }

      id = R.id.view_map;
      View viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast of rootView is the last
      // check and throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityMapBinding((ConstraintLayout) rootView, etMap, icMapMarker, ivPosition,
          mapSearchCancel, mapSearchLayout, mapSearchMore, mapSearchNear, mapView, rvMap,
          smartRefreshLayout, toolbarIconLeft, toolbarTitleRight, viewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree missing only view_map passes twelve lookups and leaves id at
    // R.id.view_map. It then throws with that resource's full name appended to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
