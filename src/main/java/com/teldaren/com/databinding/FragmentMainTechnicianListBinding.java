/*
 * Binds the fragment_main_technician_list layout, a ConstraintLayout root with a MagicIndicator
 * and a ViewPager2. inflate produces the tree, and bind resolves the two children by id, returning
 * a binding or throwing for whichever is missing first.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainTechnicianListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These ids share names with fields in the technician screen's binding, but bind here searches
   * only below the root it is given.
   */
  @NonNull
  public final MagicIndicator magicTechnician;

  @NonNull
  public final ViewPager2 vpTechnician;

  private FragmentMainTechnicianListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicTechnician, @NonNull ViewPager2 vpTechnician) {
    this.rootView = rootView;
    this.magicTechnician = magicTechnician;
    this.vpTechnician = vpTechnician;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTechnicianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTechnicianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root; addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_technician_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTechnicianListBinding bind(@NonNull View rootView) {
    int id;
    // If magicTechnician is missing, the break comes before vpTechnician is looked up, and the
    // message names magicTechnician.
    missingId: {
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

      // The root cast runs only once both lookups succeed and throws if the root is not a
      // ConstraintLayout.
      return new FragmentMainTechnicianListBinding((ConstraintLayout) rootView, magicTechnician,
          vpTechnician);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
