/*
 * Binds the activity_project_add_clock layout to a holder that exposes a ShapeView backdrop, the
 * toolbar, a MagicIndicator and a ViewPager under a ConstraintLayout root. The one-argument
 * inflate delegates with no parent and no attaching. The three-argument form inflates, adds the
 * root to the parent when asked, and passes it to bind. bind resolves the four ids in the order
 * the fields are declared and stops at the first one not found, turning it into a
 * NullPointerException that carries that id's resource name.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityProjectAddClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bgMagicIndicator;

  @NonNull
  public final CustomToolBar customToolBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityProjectAddClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView bgMagicIndicator, @NonNull CustomToolBar customToolBar,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgMagicIndicator = bgMagicIndicator;
    this.customToolBar = customToolBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityProjectAddClockBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when a parent is given; the parent only supplies layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_project_add_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityProjectAddClockBinding.bind(root);
  }

  @NonNull
  public static ActivityProjectAddClockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so after a break id holds exactly the id that
    // failed: if magicIndicator is absent, id equals R.id.magicIndicator and the two views already
    // found are dropped.
    missingId: {
      id = R.id.bgMagicIndicator;
      ShapeView bgMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bgMagicIndicator == null) {
        break missingId;
      }

      id = R.id.customToolBar;
      CustomToolBar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all four children are found.
      return new ActivityProjectAddClockBinding((ConstraintLayout) rootView, bgMagicIndicator,
          customToolBar, magicIndicator, viewPager);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
