/*
 * Gives typed, non-null references to seven child views of the fragment_home layout, which has a
 * ConstraintLayout at its root. Both inflate overloads build the view tree and end in bind. bind
 * is the only caller of the private constructor, so a binding exists only when every view was
 * found. bind resolves the ids in field order and throws on the first one it cannot find, without
 * checking the rest.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.teldaren.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner bannerHome;

  @NonNull
  public final ShadowLayout cltyLayout;

  @NonNull
  public final ShadowLayout customShapeConstraintLayoutBackground;

  @NonNull
  public final MagicIndicator magicHome;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner bannerHome,
      @NonNull ShadowLayout cltyLayout, @NonNull ShadowLayout customShapeConstraintLayoutBackground,
      @NonNull MagicIndicator magicHome, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCity, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.cltyLayout = cltyLayout;
    this.customShapeConstraintLayoutBackground = customShapeConstraintLayoutBackground;
    this.magicHome = magicHome;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCity = tvCity;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because attaching would make it return the parent
    // instead of this layout's root, which bind needs. addView then attaches on request, and a
    // null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it at the first missing view. With
    // bannerHome found but cltyLayout absent, the message names cltyLayout in
    // package:id/cltyLayout form, and the five later ids are never checked.
    missingId: {
      id = R.id.bannerHome;
      XBanner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cltyLayout;
      ShadowLayout cltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cltyLayout == null) {
        break missingId;
      }

      id = R.id.customShapeConstraintLayoutBackground;
      ShadowLayout customShapeConstraintLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (customShapeConstraintLayoutBackground == null) {
        break missingId;
      }

      id = R.id.magicHome;
      MagicIndicator magicHome = ViewBindings.findChildViewById(rootView, id);
      if (magicHome == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerHome, cltyLayout,
          customShapeConstraintLayoutBackground, magicHome, smartRefreshLayout, tvCity, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
