/*
 * Binds the dialog_vip layout to final fields under a ConstraintLayout root. bind looks up seven
 * children by id in a fixed order. clBg is not looked up at all; it is the root itself. A missing
 * child ends the search with a NullPointerException naming its id; otherwise the holder is
 * returned with both rootView and clBg pointing at the same object.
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

import com.teldaren.com.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child layout found under the root by R.id.cl, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Refers to the root itself, so clBg and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHandleVip;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as clBg.
   */
  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivClose, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCancel, @NonNull TextView tvHandleVip,
      @NonNull TextView tvNowPrice, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.cl = cl;
    this.clBg = clBg;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvHandleVip = tvHandleVip;
    this.tvNowPrice = tvNowPrice;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView below performs the attachment and requires
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming it, skipping construction.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so id still holds R.id.cl and this step
      // can never cause the missing-view error.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_handle_vip;
      TextView tvHandleVip = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleVip == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      // This is the last of the seven lookups. Construction runs only if all of them returned a
      // view.
      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The root is cast again here, and it must be a ConstraintLayout for both this cast and the
      // clBg one.
      return new DialogVipBinding((ConstraintLayout) rootView, cl, clBg, ivClose, tv1, tv2,
          tvCancel, tvHandleVip, tvNowPrice, tvVipPrice);
    }
    // For example, if tv_now_price is absent, the lookups from cl through tv_handle_vip succeed,
    // id holds R.id.tv_now_price, and that resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
