/*
 * Gives typed, non-null access to the nine child views of the activity_invoice_apply layout: seven
 * MustEditText fields, a CustomToolBar and a TextView. inflate builds the layout and defers to
 * bind, which resolves each ID in field order. The binding is constructed only after all nine are
 * found, and the root must be a ConstraintLayout. A layout lacking one of these IDs makes bind
 * throw rather than return.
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

import com.teldaren.com.R;
import com.teldaren.com.widget.edittext.MustEditText;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityInvoiceApplyBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven MustEditText fields below are all looked up the same way and are non-null once the
   * binding exists.
   */
  @NonNull
  public final MustEditText etInvoiceApplyAccount;

  @NonNull
  public final MustEditText etInvoiceApplyAddress;

  @NonNull
  public final MustEditText etInvoiceApplyBank;

  @NonNull
  public final MustEditText etInvoiceApplyEmail;

  @NonNull
  public final MustEditText etInvoiceApplyName;

  @NonNull
  public final MustEditText etInvoiceApplyNum;

  @NonNull
  public final MustEditText etInvoiceApplyPhone;

  @NonNull
  public final CustomToolBar toolbarInvoiceApply;

  @NonNull
  public final TextView tvInvoiceApplyCommit;

  /**
   * Only bind calls this, after every lookup has returned a view; no argument is checked again.
   */
  private ActivityInvoiceApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MustEditText etInvoiceApplyAccount, @NonNull MustEditText etInvoiceApplyAddress,
      @NonNull MustEditText etInvoiceApplyBank, @NonNull MustEditText etInvoiceApplyEmail,
      @NonNull MustEditText etInvoiceApplyName, @NonNull MustEditText etInvoiceApplyNum,
      @NonNull MustEditText etInvoiceApplyPhone, @NonNull CustomToolBar toolbarInvoiceApply,
      @NonNull TextView tvInvoiceApplyCommit) {
    this.rootView = rootView;
    this.etInvoiceApplyAccount = etInvoiceApplyAccount;
    this.etInvoiceApplyAddress = etInvoiceApplyAddress;
    this.etInvoiceApplyBank = etInvoiceApplyBank;
    this.etInvoiceApplyEmail = etInvoiceApplyEmail;
    this.etInvoiceApplyName = etInvoiceApplyName;
    this.etInvoiceApplyNum = etInvoiceApplyNum;
    this.etInvoiceApplyPhone = etInvoiceApplyPhone;
    this.toolbarInvoiceApply = toolbarInvoiceApply;
    this.tvInvoiceApplyCommit = tvInvoiceApplyCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // supplied parent still yields matching layout params.
    View root = inflater.inflate(R.layout.activity_invoice_apply, parent, false);
    // This branch calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // A null lookup breaks out with id still naming that view, so the code after the block can
    // report it; otherwise the return ends the method first.
    missingId: {
      id = R.id.et_invoice_apply_account;
      // Looks among rootView's descendants only; a null result means none of them carries this ID.
      MustEditText etInvoiceApplyAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyAccount == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_address;
      MustEditText etInvoiceApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyAddress == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_bank;
      MustEditText etInvoiceApplyBank = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyBank == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_email;
      MustEditText etInvoiceApplyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyEmail == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_name;
      MustEditText etInvoiceApplyName = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyName == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_num;
      MustEditText etInvoiceApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyNum == null) {
        break missingId;
      }

      id = R.id.et_invoice_apply_phone;
      MustEditText etInvoiceApplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceApplyPhone == null) {
        break missingId;
      }

      id = R.id.toolbar_invoice_apply;
      CustomToolBar toolbarInvoiceApply = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvoiceApply == null) {
        break missingId;
      }

      id = R.id.tv_invoice_apply_commit;
      TextView tvInvoiceApplyCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceApplyCommit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityInvoiceApplyBinding((ConstraintLayout) rootView, etInvoiceApplyAccount,
          etInvoiceApplyAddress, etInvoiceApplyBank, etInvoiceApplyEmail, etInvoiceApplyName,
          etInvoiceApplyNum, etInvoiceApplyPhone, toolbarInvoiceApply, tvInvoiceApplyCommit);
    }
    // Example: with et_invoice_apply_email absent, the account, address and bank fields are found
    // and the search stops at email. The name field and the later IDs are never checked, and
    // getResourceName gives the package-qualified name for email.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the layout mismatch as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
