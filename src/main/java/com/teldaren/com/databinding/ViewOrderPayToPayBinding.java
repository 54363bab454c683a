/*
 * Binds the view_order_pay_to_pay layout so callers get typed, non-null references to an agreement
 * checkbox, five text views and a ShapeTextView without looking each one up. Both inflate
 * overloads end in bind. bind resolves every child by ID in a fixed order and either builds the
 * binding or throws on the first ID it cannot find. Every field is final, so an instance never
 * changes after bind returns it, and getRoot hands back the layout's top-level ConstraintLayout.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;

public final class ViewOrderPayToPayBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose override narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAgreementTip;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final ShapeTextView tvToCommitOrder;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private ViewOrderPayToPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvAgreementTip, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceTitle, @NonNull AppCompatTextView tvTip,
      @NonNull ShapeTextView tvToCommitOrder) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTip = tvTip;
    this.tvToCommitOrder = tvToCommitOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPayToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and the caller must
    // add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPayToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the explicit addView
    // below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_order_pay_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPayToPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; only a complete set of seven views reaches the return.
    missingId: {
      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreementTip;
      AppCompatTextView tvAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTip == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToCommitOrder;
      ShapeTextView tvToCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToCommitOrder == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ViewOrderPayToPayBinding((ConstraintLayout) rootView, cbAgreement, tvAgreement,
          tvAgreementTip, tvPrice, tvPriceTitle, tvTip, tvToCommitOrder);
    }
    // Reached only by a break, so id is the first missing view; if tvPrice is absent, the message
    // ends with its resource name and the lookups for tvPriceTitle, tvTip and tvToCommitOrder
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
