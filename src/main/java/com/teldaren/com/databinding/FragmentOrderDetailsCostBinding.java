/*
 * Binds the fragment_order_details_cost layout, a ConstraintLayout root with twenty-five required
 * children: seven row containers, a ShapeView named line and seventeen text views. Callers get an
 * instance from either inflate overload, which both hand the inflated root to bind, or by calling
 * bind on a root they already have. bind resolves every child by id in a fixed order inside a
 * labeled block. Only when all of them are present does it call the private constructor, so each
 * public field is non-null for the binding's lifetime. A miss ends in an exception naming the
 * absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;

public final class FragmentOrderDetailsCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl* fields are ConstraintLayout children. The binding holds them but changes none of their
   * properties, such as visibility.
   */
  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clCouponProject;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final ConstraintLayout clProjectPrice;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout clTotalPrice;

  @NonNull
  public final ConstraintLayout clTrip;

  /**
   * This is a ShapeView from the com.hjq.shape library, not a text view; bind requires it like any
   * other child.
   */
  @NonNull
  public final ShapeView line;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvCouponProject;

  @NonNull
  public final AppCompatTextView tvCouponProjectTitle;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPayTypeTitle;

  @NonNull
  public final AppCompatTextView tvProjectPrice;

  @NonNull
  public final AppCompatTextView tvProjectPriceTitle;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceTitle;

  @NonNull
  public final AppCompatTextView tvTrip;

  /**
   * tvTripDistance sits between tvTrip and tvTripTitle in both the fields and the constructor, and
   * the argument order in bind must follow that.
   */
  @NonNull
  public final AppCompatTextView tvTripDistance;

  @NonNull
  public final AppCompatTextView tvTripTitle;

  @NonNull
  public final AppCompatTextView tvTripTitle2;

  /**
   * Seventeen parameters share the AppCompatTextView type and seven share the ConstraintLayout
   * type, so the compiler can't catch a reordered argument. For example, passing tvTripTitle2 in
   * tvTripTitle's place would still build and would swap those two fields.
   */
  private FragmentOrderDetailsCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clCouponProject,
      @NonNull ConstraintLayout clPayType, @NonNull ConstraintLayout clProjectPrice,
      @NonNull ConstraintLayout clRemark, @NonNull ConstraintLayout clTotalPrice,
      @NonNull ConstraintLayout clTrip, @NonNull ShapeView line, @NonNull AppCompatTextView tvCoupon,
      @NonNull AppCompatTextView tvCouponProject, @NonNull AppCompatTextView tvCouponProjectTitle,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvPayType,
      @NonNull AppCompatTextView tvPayTypeTitle, @NonNull AppCompatTextView tvProjectPrice,
      @NonNull AppCompatTextView tvProjectPriceTitle, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvRemarkTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvTotalPriceTitle,
      @NonNull AppCompatTextView tvTrip, @NonNull AppCompatTextView tvTripDistance,
      @NonNull AppCompatTextView tvTripTitle, @NonNull AppCompatTextView tvTripTitle2) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clCouponProject = clCouponProject;
    this.clPayType = clPayType;
    this.clProjectPrice = clProjectPrice;
    this.clRemark = clRemark;
    this.clTotalPrice = clTotalPrice;
    this.clTrip = clTrip;
    this.line = line;
    this.tvCoupon = tvCoupon;
    this.tvCouponProject = tvCouponProject;
    this.tvCouponProjectTitle = tvCouponProjectTitle;
    this.tvCouponTitle = tvCouponTitle;
    this.tvPayType = tvPayType;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectPriceTitle = tvProjectPriceTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTrip = tvTrip;
    this.tvTripDistance = tvTripDistance;
    this.tvTripTitle = tvTripTitle;
    this.tvTripTitle2 = tvTripTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it. attachToRoot stays false
    // so the binding, not the inflater, decides whether to add the view, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_details_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsCostBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block to the throw below, so the return at its end runs
    // only when no lookup failed.
    missingId: {
      // Lookups follow a fixed order and stop at the first miss. If clTrip and tvRemark were both
      // absent, the exception names clTrip and tvRemark is never looked up.
      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.clCouponProject;
      ConstraintLayout clCouponProject = ViewBindings.findChildViewById(rootView, id);
      if (clCouponProject == null) {
        break missingId;
      }

      id = R.id.clPayType;
      ConstraintLayout clPayType = ViewBindings.findChildViewById(rootView, id);
      if (clPayType == null) {
        break missingId;
      }

      id = R.id.clProjectPrice;
      ConstraintLayout clProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (clProjectPrice == null) {
        break missingId;
      }

      id = R.id.clRemark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.clTotalPrice;
      ConstraintLayout clTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPrice == null) {
        break missingId;
      }

      id = R.id.clTrip;
      ConstraintLayout clTrip = ViewBindings.findChildViewById(rootView, id);
      if (clTrip == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic result is cast to ShapeView at this assignment, so a view of another class
      // under R.id.line throws ClassCastException here instead of reaching the missing-view error.
      ShapeView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponProject;
      AppCompatTextView tvCouponProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProject == null) {
        break missingId;
      }

      id = R.id.tvCouponProjectTitle;
      AppCompatTextView tvCouponProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProjectTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPayTypeTitle;
      AppCompatTextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectPrice;
      AppCompatTextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectPriceTitle;
      AppCompatTextView tvProjectPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      AppCompatTextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // R.id.tvTitle is an app-wide id that FragmentOrderDetailsBottomProgressBinding also looks
      // up, but this search is limited to this root's descendants.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle;
      AppCompatTextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTrip;
      AppCompatTextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tvTripDistance;
      AppCompatTextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDistance == null) {
        break missingId;
      }

      id = R.id.tvTripTitle;
      AppCompatTextView tvTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTitle == null) {
        break missingId;
      }

      // This is the last of the twenty-five checks; passing it means every constructor argument
      // below is non-null.
      id = R.id.tvTripTitle2;
      AppCompatTextView tvTripTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTitle2 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so it throws ClassCastException only when every
      // child exists but the root isn't a ConstraintLayout.
      return new FragmentOrderDetailsCostBinding((ConstraintLayout) rootView, clCoupon,
          clCouponProject, clPayType, clProjectPrice, clRemark, clTotalPrice, clTrip, line, tvCoupon,
          tvCouponProject, tvCouponProjectTitle, tvCouponTitle, tvPayType, tvPayTypeTitle,
          tvProjectPrice, tvProjectPriceTitle, tvRemark, tvRemarkTitle, tvTitle, tvTotalPrice,
          tvTotalPriceTitle, tvTrip, tvTripDistance, tvTripTitle, tvTripTitle2);
    }
    // id holds the value assigned before the failed lookup, so the resource name in the message is
    // that view's id. getResourceName's package:type/entry form also shows which package the id
    // belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
