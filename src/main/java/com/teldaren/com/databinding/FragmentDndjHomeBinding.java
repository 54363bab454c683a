/*
 * Provides typed fields for a layout rooted in a LinearLayout: an image, two RecyclerViews, two
 * TextViews, two ShapeTextViews and a SmartRefreshLayout. Creation goes through inflate or
 * directly through bind. bind resolves all eight children by id in the order of the fields and
 * returns a binding only when every one exists. The first lookup that fails stops the rest, and
 * its id is reported in a NullPointerException.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.teldaren.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDndjHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView homeBanner;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final RecyclerView rvSupportTec;

  /**
   * This is not the root here; it is looked up by id under the LinearLayout root.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeTextView tvMore;

  @NonNull
  public final ShapeTextView tvMoreTec;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupportTec;

  /**
   * Private. The nine references arrive from bind already checked non-null, in the same order as
   * the fields.
   */
  private FragmentDndjHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView homeBanner, @NonNull RecyclerView rvSupport,
      @NonNull RecyclerView rvSupportTec, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ShapeTextView tvMore, @NonNull ShapeTextView tvMoreTec, @NonNull TextView tvSupport,
      @NonNull TextView tvSupportTec) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.rvSupport = rvSupport;
    this.rvSupportTec = rvSupportTec;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMore = tvMore;
    this.tvMoreTec = tvMoreTec;
    this.tvSupport = tvSupport;
    this.tvSupportTec = tvSupportTec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDndjHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDndjHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with a parent but with attachToParent false yields a detached tree whose
    // layout parameters come from that parent.
    View root = inflater.inflate(R.layout.fragment_dndj_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDndjHomeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if tv_more_tec is missing, the first five
    // lookups succeed, the break leaves id as R.id.tv_more_tec, and the two TextViews are never
    // searched.
    int id;
    missingId: {
      id = R.id.home_banner;
      // The generic lookup casts to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException.
      AppCompatImageView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.rv_support;
      RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }

      id = R.id.rv_support_tec;
      RecyclerView rvSupportTec = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportTec == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ShapeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_tec;
      ShapeTextView tvMoreTec = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTec == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_support_tec;
      TextView tvSupportTec = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTec == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDndjHomeBinding((LinearLayout) rootView, homeBanner, rvSupport,
          rvSupportTec, smartRefreshLayout, tvMore, tvMoreTec, tvSupport, tvSupportTec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
