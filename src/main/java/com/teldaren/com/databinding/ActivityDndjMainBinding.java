/*
 * Gives typed, non-null access to the views of the activity_dndj_main layout. Either inflate
 * overload builds the layout and passes its root to bind. bind can also be called directly on a
 * view inflated elsewhere. bind looks up ten child views by ID in a fixed order and then hands
 * them, with the root, to the private constructor, so a binding exists only when every lookup
 * succeeded. All fields are final and set once.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;
import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDndjMainBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ImageView locationClose;

  @NonNull
  public final ConstraintLayout locationHintLayout;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationStart;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView locationTitleHint;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ShapeTextView tvSelectCity;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private, so bind is the only way to get an instance; arguments are stored as given, with no
   * checks of their own.
   */
  private ActivityDndjMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull ImageView locationClose,
      @NonNull ConstraintLayout locationHintLayout, @NonNull ImageView locationImg,
      @NonNull TextView locationStart, @NonNull TextView locationTitle,
      @NonNull TextView locationTitleHint, @NonNull MagicIndicator magicIndicator,
      @NonNull ShapeTextView tvSelectCity, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.locationClose = locationClose;
    this.locationHintLayout = locationHintLayout;
    this.locationImg = locationImg;
    this.locationStart = locationStart;
    this.locationTitle = locationTitle;
    this.locationTitleHint = locationTitleHint;
    this.magicIndicator = magicIndicator;
    this.tvSelectCity = tvSelectCity;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDndjMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDndjMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are built for it; attachToRoot is always
    // false, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dndj_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDndjMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // A break leaves this block with id still set to the lookup that failed, skipping the return;
    // when every view is found, the return exits before the error path runs.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the ID.
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.location_close;
      ImageView locationClose = ViewBindings.findChildViewById(rootView, id);
      if (locationClose == null) {
        break missingId;
      }

      id = R.id.locationHintLayout;
      ConstraintLayout locationHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationHintLayout == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_start;
      TextView locationStart = ViewBindings.findChildViewById(rootView, id);
      if (locationStart == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.location_title_hint;
      TextView locationTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleHint == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      ShapeTextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityDndjMainBinding((ConstraintLayout) rootView, ivHead, locationClose,
          locationHintLayout, locationImg, locationStart, locationTitle, locationTitleHint,
          magicIndicator, tvSelectCity, vpMain);
    }
    // Example: if location_title is absent, the checks stop there and the later views are never
    // looked up; the name resolved is the package-qualified one ending in id/location_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
