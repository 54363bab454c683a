/*
 * Gives typed access to a balance-record row whose single child is a BalanceRecordView under a
 * ConstraintLayout root. inflate loads the layout and calls bind. bind requires record_view to
 * exist and be a BalanceRecordView, and otherwise fails, throwing with the ID's resource name if
 * it is absent.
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

import com.teldaren.com.R;
import com.teldaren.com.business.mine.recharge.record.BalanceRecordView;

public final class ItemBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceRecordView recordView;

  private ItemBalanceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceRecordView recordView) {
    this.rootView = rootView;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root is what gets bound; parent only supplies layout
    // params unless attachToParent asks for addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_view;
      // The lookup result is assigned to a BalanceRecordView variable, so a view of another type
      // under record_view would throw ClassCastException instead of reaching the null check.
      BalanceRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      return new ItemBalanceRecordBinding((ConstraintLayout) rootView, recordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of R.id.record_view, the only ID this bind can
    // report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
