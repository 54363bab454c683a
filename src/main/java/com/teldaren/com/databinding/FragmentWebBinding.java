/*
 * Inflates or wraps the fragment_web layout and exposes its root ConstraintLayout and seven views,
 * including a WebView, a CustomToolBar and a return control. One of the seven, recyclerView, is
 * the layout root itself rather than a child. Both inflate overloads end in bind, which looks up
 * six child IDs in order and takes the root directly for recyclerView. bind throws a
 * NullPointerException naming the first child that is absent.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWebReturn;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout llWebReturn;

  /**
   * Holds the same ConstraintLayout object as rootView, so getRoot() and this field refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout recyclerView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvWebBottomBtn;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWebReturn,
      @NonNull LinearLayout llWeb, @NonNull LinearLayout llWebReturn,
      @NonNull ConstraintLayout recyclerView, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvWebBottomBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivWebReturn = ivWebReturn;
    this.llWeb = llWeb;
    this.llWebReturn = llWebReturn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvWebBottomBtn = tvWebBottomBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching through addView follows only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_web_return;
      ImageView ivWebReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivWebReturn == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.ll_web_return;
      LinearLayout llWebReturn = ViewBindings.findChildViewById(rootView, id);
      if (llWebReturn == null) {
        break missingId;
      }

      // No lookup is made for this field because findChildViewById searches only beneath rootView
      // and would never match the root. The cast runs before the toolbar lookup, so a root that is
      // not a ConstraintLayout fails with ClassCastException even if later views are missing.
      ConstraintLayout recyclerView = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_web_bottom_btn;
      TextView tvWebBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBottomBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the same object is passed as recyclerView.
      return new FragmentWebBinding((ConstraintLayout) rootView, ivWebReturn, llWeb, llWebReturn,
          recyclerView, toolbar, tvWebBottomBtn, webView);
    }
    // For example, if ll_web_return is missing, iv_web_return and ll_web are found first, id holds
    // the ll_web_return ID, and the message ends in id/ll_web_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
