/*
 * Binds the activity_pic_preview layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and either returns one holder
 * of them all or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout and is exposed twice, through getRoot and as clPicPreview. Every field is final
 * and set once in the private constructor, so a holder keeps pointing at the tree it was bound to.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldaren.com.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPicPreview;

  @NonNull
  public final RecyclerView rvPicPreview;

  @NonNull
  public final TextView tvPicPreview;

  @NonNull
  public final ViewPager2 vpPicPreview;

  private ActivityPicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicPreview, @NonNull RecyclerView rvPicPreview,
      @NonNull TextView tvPicPreview, @NonNull ViewPager2 vpPicPreview) {
    this.rootView = rootView;
    this.clPicPreview = clPicPreview;
    this.rvPicPreview = rvPicPreview;
    this.tvPicPreview = tvPicPreview;
    this.vpPicPreview = vpPicPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityPicPreviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityPicPreviewBinding.bind(root);
  }

  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root itself is cast before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout clPicPreview = (ConstraintLayout) rootView;

      id = R.id.rv_pic_preview;
      RecyclerView rvPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPicPreview == null) {
        break missingId;
      }

      id = R.id.tv_pic_preview;
      TextView tvPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPreview == null) {
        break missingId;
      }

      id = R.id.vp_pic_preview;
      ViewPager2 vpPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPicPreview == null) {
        break missingId;
      }

      return new ActivityPicPreviewBinding((ConstraintLayout) rootView, clPicPreview, rvPicPreview,
          tvPicPreview, vpPicPreview);
    }
    // Only the first absent child is reported: with both rv_pic_preview and vp_pic_preview absent,
    // the message names rv_pic_preview, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
