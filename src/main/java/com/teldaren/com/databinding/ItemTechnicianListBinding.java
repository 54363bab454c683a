/*
 * Wraps the item_technician_list layout, whose root is a ShapeConstraintLayout, and holds typed
 * references to sixteen descendant views plus the root itself. inflate builds the view tree and
 * hands it to bind. bind looks the views up in a fixed order and either returns a binding whose
 * final fields are all non-null or throws a NullPointerException naming the first absent id.
 * Because every field is set once in the private constructor, holders of a binding can read the
 * fields without null checks.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;
import com.teldaren.com.widget.pic.HeadAnimView;

public final class ItemTechnicianListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both. This field
   * exposes it publicly, while rootView is reached through getRoot().
   */
  @NonNull
  public final ShapeConstraintLayout clTecParent;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final HeadAnimView ivHead;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivTechnicianStatus;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEvaluate;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final ShapeTextView tvSubscribeTime;

  @NonNull
  public final AppCompatTextView tvTechnicianStar;

  @NonNull
  public final ShapeTextView tvToOrder;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which has already checked every argument before
   * this runs.
   */
  private ItemTechnicianListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clTecParent, @NonNull ImageView ivDistance,
      @NonNull HeadAnimView ivHead, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivTechnicianStatus, @NonNull ImageView rightArrow,
      @NonNull RecyclerView rvLabel, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvEvaluate,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull ShapeTextView tvSubscribeTime, @NonNull AppCompatTextView tvTechnicianStar,
      @NonNull ShapeTextView tvToOrder, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clTecParent = clTecParent;
    this.ivDistance = ivDistance;
    this.ivHead = ivHead;
    this.ivLabel = ivLabel;
    this.ivTechnicianStatus = ivTechnicianStatus;
    this.rightArrow = rightArrow;
    this.rvLabel = rvLabel;
    this.tvCollect = tvCollect;
    this.tvDistance = tvDistance;
    this.tvEvaluate = tvEvaluate;
    this.tvNick = tvNick;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSubscribeTime = tvSubscribeTime;
    this.tvTechnicianStar = tvTechnicianStar;
    this.tvToOrder = tvToOrder;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicianListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that container, while
    // false keeps inflate from attaching it. Attaching is done only by the addView below, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_technician_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root plays the clTecParent role, so it is cast rather than searched for. This cast
      // runs before any lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException before any missing-id check.
      ShapeConstraintLayout clTecParent = (ShapeConstraintLayout) rootView;

      // The lookups run in the order written and stop at the first miss. If the first fifteen
      // views are present but viewLine2 is absent, all fifteen searches succeed and the exception
      // names viewLine2.
      id = R.id.ivDistance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The result is cast to the declared variable type at the assignment. A view under this id
      // that is not a HeadAnimView therefore throws ClassCastException rather than the
      // missing-view exception.
      HeadAnimView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivTechnicianStatus;
      AppCompatImageView ivTechnicianStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicianStatus == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      AppCompatTextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTime;
      ShapeTextView tvSubscribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTime == null) {
        break missingId;
      }

      id = R.id.tvTechnicianStar;
      AppCompatTextView tvTechnicianStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicianStar == null) {
        break missingId;
      }

      id = R.id.tvToOrder;
      ShapeTextView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // viewLine1 and viewLine2 are held as plain View, so only base View methods are available on
      // them without a cast.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once via clTecParent, so getRoot()
      // and clTecParent return the same view.
      return new ItemTechnicianListBinding((ShapeConstraintLayout) rootView, clTecParent, ivDistance,
          ivHead, ivLabel, ivTechnicianStatus, rightArrow, rvLabel, tvCollect, tvDistance,
          tvEvaluate, tvNick, tvOrderNumber, tvSubscribeTime, tvTechnicianStar, tvToOrder,
          viewLine1, viewLine2);
    }
    // At this point id still holds the last id tried. getResourceName turns it into the full
    // resource name, so the message shows which layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
