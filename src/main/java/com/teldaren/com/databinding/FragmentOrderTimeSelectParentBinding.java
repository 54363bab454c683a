/*
 * Binds a ConstraintLayout root to a LottieAnimationView, a MagicIndicator, a ShapeTextView, a
 * TextView and a ViewPager2, plus clParent, which is the root itself. inflate builds the tree from
 * the layout resource and passes it to bind. bind casts the root, looks up the five children in
 * order and then either calls the private constructor or throws for the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOrderTimeSelectParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MagicIndicator magicDate;

  @NonNull
  public final ShapeTextView shapeTextViewSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 vpDateList;

  /**
   * bind passes the same object for rootView and clParent, so both fields point at one view.
   */
  private FragmentOrderTimeSelectParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LottieAnimationView lottieView,
      @NonNull MagicIndicator magicDate, @NonNull ShapeTextView shapeTextViewSure,
      @NonNull TextView tvTip, @NonNull ViewPager2 vpDateList) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.lottieView = lottieView;
    this.magicDate = magicDate;
    this.shapeTextViewSure = shapeTextViewSure;
    this.tvTip = tvTip;
    this.vpDateList = vpDateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTimeSelectParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTimeSelectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout parameters; with attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_order_time_select_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTimeSelectParentBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, so clParent can never be reported missing; a
      // root of another class fails here with ClassCastException before any child lookup.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // The layout ids lottie_view and tv_tip use underscores while the fields use camel case, so
      // renaming either id means changing both the lookup and the id stored for the error.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottie_view);
      if (lottieView == null) {
        id = R.id.lottie_view;
        break missingId;
      }

      MagicIndicator magicDate = ViewBindings.findChildViewById(rootView, R.id.magicDate);
      if (magicDate == null) {
        id = R.id.magicDate;
        break missingId;
      }

      ShapeTextView shapeTextViewSure = ViewBindings.findChildViewById(rootView, R.id.shapeTextViewSure);
      if (shapeTextViewSure == null) {
        id = R.id.shapeTextViewSure;
        break missingId;
      }

      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      ViewPager2 vpDateList = ViewBindings.findChildViewById(rootView, R.id.vpDateList);
      if (vpDateList == null) {
        id = R.id.vpDateList;
        break missingId;
      }

      return new FragmentOrderTimeSelectParentBinding((ConstraintLayout) rootView, clParent,
          lottieView, magicDate, shapeTextViewSure, tvTip, vpDateList);
    }
    // Only the first missing id in lookup order reaches the message; any views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
