/*
 * Binds the activity_refund_record layout to a holder with a plain View, a RecyclerView and the
 * toolbar under a ConstraintLayout root. inflate builds the tree without attaching it, attaches it
 * when asked, and calls bind. bind resolves the ids in field order, and the first one not found
 * becomes the subject of a NullPointerException, so no partly filled holder is ever returned.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityRefundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityRefundRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityRefundRecordBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from it but leaves attaching to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityRefundRecordBinding.bind(root);
  }

  @NonNull
  public static ActivityRefundRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // line only needs to be some View with this id, since no narrower type is asked for.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Lookups run line, recyclerView, toolbar; with recyclerView and toolbar both absent, the
      // exception names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found.
      return new ActivityRefundRecordBinding((ConstraintLayout) rootView, line, recyclerView,
          toolbar);
    }
    // id holds the value set just before the failed lookup, so the message matches the child that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
