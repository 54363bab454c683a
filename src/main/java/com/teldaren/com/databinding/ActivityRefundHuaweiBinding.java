/*
 * Binds its layout, a ConstraintLayout whose only required child is the toolbar, to a typed
 * holder. inflate creates the tree unattached, attaches it by hand when asked, and hands it to
 * bind. bind throws with the toolbar's resource name if the toolbar is absent and otherwise wraps
 * root and toolbar.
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
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityRefundHuaweiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityRefundHuaweiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityRefundHuaweiBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.activity_refund_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityRefundHuaweiBinding.bind(root);
  }

  @NonNull
  public static ActivityRefundHuaweiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With one child there is a single point of failure: if the toolbar id is absent, the
      // exception always names toolbar.
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails only after the
      // toolbar was found.
      return new ActivityRefundHuaweiBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
