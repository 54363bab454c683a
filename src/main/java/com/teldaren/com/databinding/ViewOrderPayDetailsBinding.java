/*
 * Wraps the view_order_pay_details layout in typed fields. The layout is a ConstraintLayout root
 * with twelve descendants of mixed classes: two nested ConstraintLayouts, an EditText, two
 * ImageViews, a ShapeView, three SuperTextViews, two TextViews and an AppCompatTextView. inflate
 * builds the tree detached, optionally adds it to the given parent, and always finishes in bind.
 * bind looks up each child by id in a fixed sequence and calls the private constructor only when
 * all twelve are present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;

public final class ViewOrderPayDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponProject;

  /**
   * Typed as EditText, so the view under etOrderRemark must be an EditText or a subclass. Any
   * other class fails the assignment in bind with ClassCastException instead of returning null.
   */
  @NonNull
  public final EditText etOrderRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivOrderRemarkArrow;

  @NonNull
  public final ShapeView shapeViewLine;

  @NonNull
  public final SuperTextView stvOrderCoupon;

  /**
   * Typed as ConstraintLayout, unlike stvOrderCoupon and stvOrderTime, so the view under this id
   * must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout stvOrderRemark;

  @NonNull
  public final SuperTextView stvOrderTime;

  @NonNull
  public final SuperTextView stvTechnicianName;

  @NonNull
  public final TextView tvCouponProject;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final AppCompatTextView tvOrderTimeTip;

  private ViewOrderPayDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponProject, @NonNull EditText etOrderRemark,
      @NonNull ImageView ivArrow, @NonNull ImageView ivOrderRemarkArrow,
      @NonNull ShapeView shapeViewLine, @NonNull SuperTextView stvOrderCoupon,
      @NonNull ConstraintLayout stvOrderRemark, @NonNull SuperTextView stvOrderTime,
      @NonNull SuperTextView stvTechnicianName, @NonNull TextView tvCouponProject,
      @NonNull TextView tvOrderRemark, @NonNull AppCompatTextView tvOrderTimeTip) {
    // The constructor only stores references, so the fields point at the live views inside the
    // root's tree.
    this.rootView = rootView;
    this.couponProject = couponProject;
    this.etOrderRemark = etOrderRemark;
    this.ivArrow = ivArrow;
    this.ivOrderRemarkArrow = ivOrderRemarkArrow;
    this.shapeViewLine = shapeViewLine;
    this.stvOrderCoupon = stvOrderCoupon;
    this.stvOrderRemark = stvOrderRemark;
    this.stvOrderTime = stvOrderTime;
    this.stvTechnicianName = stvTechnicianName;
    this.tvCouponProject = tvCouponProject;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderTimeTip = tvOrderTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and parent only supplies layout params. Passing
    // true with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.view_order_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPayDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id assignment comes before its lookup, so a null result breaks out of this block with
    // id naming that view. For example, if coupon_project and etOrderRemark both exist but ivArrow
    // does not, the exception names ivArrow and the nine later ids are never searched.
    missingId: {
      id = R.id.coupon_project;
      ConstraintLayout couponProject = ViewBindings.findChildViewById(rootView, id);
      if (couponProject == null) {
        break missingId;
      }

      id = R.id.etOrderRemark;
      EditText etOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRemark == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOrderRemarkArrow;
      ImageView ivOrderRemarkArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRemarkArrow == null) {
        break missingId;
      }

      id = R.id.shapeViewLine;
      ShapeView shapeViewLine = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewLine == null) {
        break missingId;
      }

      id = R.id.stvOrderCoupon;
      // The SuperTextView lookups use the same generic search as the others. The declared class
      // alone decides the cast, and the layout must use that class under these ids.
      SuperTextView stvOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (stvOrderCoupon == null) {
        break missingId;
      }

      id = R.id.stvOrderRemark;
      ConstraintLayout stvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (stvOrderRemark == null) {
        break missingId;
      }

      id = R.id.stvOrderTime;
      SuperTextView stvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (stvOrderTime == null) {
        break missingId;
      }

      id = R.id.stvTechnicianName;
      SuperTextView stvTechnicianName = ViewBindings.findChildViewById(rootView, id);
      if (stvTechnicianName == null) {
        break missingId;
      }

      id = R.id.tvCouponProject;
      TextView tvCouponProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProject == null) {
        break missingId;
      }

      id = R.id.tvOrderRemark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTip;
      AppCompatTextView tvOrderTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTip == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all twelve lookups have succeeded.
      return new ViewOrderPayDetailsBinding((ConstraintLayout) rootView, couponProject,
          etOrderRemark, ivArrow, ivOrderRemarkArrow, shapeViewLine, stvOrderCoupon,
          stvOrderRemark, stvOrderTime, stvTechnicianName, tvCouponProject, tvOrderRemark,
          tvOrderTimeTip);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
