/*
 * Binds the activity_tec_enter layout, whose root is a ConstraintLayout, to four named views: two
 * text views, an image view and the toolbar. Both inflate overloads end in bind, which finds every
 * id before building the instance and otherwise throws a NullPointerException naming the first
 * missing one.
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
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityTecEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fontConfirm;

  @NonNull
  public final ImageView fontImg;

  @NonNull
  public final TextView fontTxt;

  @NonNull
  public final CustomToolBar toolbar;

  private ActivityTecEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fontConfirm, @NonNull ImageView fontImg, @NonNull TextView fontTxt,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.fontConfirm = fontConfirm;
    this.fontImg = fontImg;
    this.fontTxt = fontTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTecEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTecEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching, if asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tec_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTecEnterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.font_confirm;
      TextView fontConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fontConfirm == null) {
        break missingId;
      }

      // Example of the order rule: if font_img and toolbar are both absent, the break happens here
      // with id equal to R.id.font_img, so only that name reaches the message.
      id = R.id.font_img;
      ImageView fontImg = ViewBindings.findChildViewById(rootView, id);
      if (fontImg == null) {
        break missingId;
      }

      id = R.id.font_txt;
      TextView fontTxt = ViewBindings.findChildViewById(rootView, id);
      if (fontTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityTecEnterBinding((ConstraintLayout) rootView, fontConfirm, fontImg, fontTxt,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
