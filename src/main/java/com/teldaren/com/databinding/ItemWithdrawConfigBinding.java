/*
 * Wraps the item_withdraw_config layout and exposes its root plus a checkbox, an icon and two text
 * views as typed final fields. inflate builds the view tree and passes it to bind. bind checks
 * each child id in order and returns a complete binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemWithdrawConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout itemBalanceRoot;

  @NonNull
  public final AppCompatCheckBox payCheck;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payRecommendText;

  @NonNull
  public final TextView payTxt;

  private ItemWithdrawConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBalanceRoot, @NonNull AppCompatCheckBox payCheck,
      @NonNull ImageView payIcon, @NonNull TextView payRecommendText, @NonNull TextView payTxt) {
    this.rootView = rootView;
    this.itemBalanceRoot = itemBalanceRoot;
    this.payCheck = payCheck;
    this.payIcon = payIcon;
    this.payRecommendText = payRecommendText;
    this.payTxt = payTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root, which the caller must place in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does the attaching, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_withdraw_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root fills the itemBalanceRoot role directly, so it is cast rather than searched for.
      // If the root is not a ConstraintLayout, this throws ClassCastException before any child is
      // checked.
      ConstraintLayout itemBalanceRoot = (ConstraintLayout) rootView;

      // The snake_case layout ids fill camelCase fields: pay_check becomes payCheck, and so on. If
      // pay_check is found but pay_icon is not, id is left on pay_icon and the last two lookups
      // never run.
      id = R.id.pay_check;
      AppCompatCheckBox payCheck = ViewBindings.findChildViewById(rootView, id);
      if (payCheck == null) {
        break missingId;
      }

      id = R.id.pay_icon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.pay_recommend_text;
      TextView payRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (payRecommendText == null) {
        break missingId;
      }

      id = R.id.pay_txt;
      TextView payTxt = ViewBindings.findChildViewById(rootView, id);
      if (payTxt == null) {
        break missingId;
      }

      return new ItemWithdrawConfigBinding((ConstraintLayout) rootView, itemBalanceRoot, payCheck,
          payIcon, payRecommendText, payTxt);
    }
    // id holds the id whose lookup failed, and the exception message is built from its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
