/*
 * Wraps the fragment_main_technician layout, exposing nine child views of a ConstraintLayout root:
 * two ImageViews, three TextViews, a nested ConstraintLayout, two MagicIndicators and a
 * ViewPager2. inflate creates the tree and hands it to bind, which resolves each view by id and
 * either builds the binding through the private constructor or throws. Resource ids here mix
 * snake_case names such as location_close with camelCase ones, while every field uses camelCase,
 * so a field name does not always match its id literally.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainTechnicianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationClose;

  /**
   * A ConstraintLayout below the root and distinct from rootView; bind finds every other view by
   * searching from the root, not from this layout.
   */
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
  public final MagicIndicator magicChildTechnician;

  @NonNull
  public final MagicIndicator magicTechnician;

  @NonNull
  public final ViewPager2 vpTechnician;

  private FragmentMainTechnicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationClose, @NonNull ConstraintLayout locationHintLayout,
      @NonNull ImageView locationImg, @NonNull TextView locationStart,
      @NonNull TextView locationTitle, @NonNull TextView locationTitleHint,
      @NonNull MagicIndicator magicChildTechnician, @NonNull MagicIndicator magicTechnician,
      @NonNull ViewPager2 vpTechnician) {
    this.rootView = rootView;
    this.locationClose = locationClose;
    this.locationHintLayout = locationHintLayout;
    this.locationImg = locationImg;
    this.locationStart = locationStart;
    this.locationTitle = locationTitle;
    this.locationTitleHint = locationTitleHint;
    this.magicChildTechnician = magicChildTechnician;
    this.magicTechnician = magicTechnician;
    this.vpTechnician = vpTechnician;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so inflate still returns the layout root rather than the parent;
    // a true attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_main_technician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTechnicianBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order and stop at the first null, and id keeps the id of that
    // lookup. A layout lacking location_title but having the four views before it therefore
    // reports location_title and never checks the last four.
    missingId: {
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

      id = R.id.magicChildTechnician;
      MagicIndicator magicChildTechnician = ViewBindings.findChildViewById(rootView, id);
      if (magicChildTechnician == null) {
        break missingId;
      }

      id = R.id.magicTechnician;
      MagicIndicator magicTechnician = ViewBindings.findChildViewById(rootView, id);
      if (magicTechnician == null) {
        break missingId;
      }

      id = R.id.vpTechnician;
      ViewPager2 vpTechnician = ViewBindings.findChildViewById(rootView, id);
      if (vpTechnician == null) {
        break missingId;
      }

      // Only reached with all nine views non-null; the cast to ConstraintLayout throws if the root
      // has another type.
      return new FragmentMainTechnicianBinding((ConstraintLayout) rootView, locationClose,
          locationHintLayout, locationImg, locationStart, locationTitle, locationTitleHint,
          magicChildTechnician, magicTechnician, vpTechnician);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
