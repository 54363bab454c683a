/*
 * Binds the item_dndj_order layout, whose root is a ShapeConstraintLayout from the com.hjq.shape
 * library, so getRoot returns that type rather than a plain ConstraintLayout. The inflate
 * overloads create the layout and delegate to bind. bind finds fourteen child views by ID, mixing
 * camelCase IDs such as tvDate with snake_case ones such as tv_project_name, and throws on the
 * first one absent. The children include a nested ConstraintLayout, a RecyclerView and a
 * CustomRoundView, each bound like any other view and stored unchanged by the constructor.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

public final class ItemDndjOrderBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout so getRoot can return that subtype; bind casts to it, which
   * requires the layout's root to be that class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by lookup, unlike the root; views inside it are still bound,
   * because findViewById on the root's children searches their whole subtrees.
   */
  @NonNull
  public final ConstraintLayout clProject;

  @NonNull
  public final CustomRoundView ivHead;

  @NonNull
  public final AppCompatImageView ivProject;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  /**
   * These four project fields use plain TextView while the other texts use AppCompatTextView. A
   * field's declared type must match, or be a supertype of, the view the layout inflates, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNum;

  @NonNull
  public final TextView tvProjectPrice;

  /**
   * Bound from tv_projectlist_num, a separate ID from tv_project_num above, so the two fields
   * always refer to different views.
   */
  @NonNull
  public final TextView tvProjectlistNum;

  @NonNull
  public final AppCompatTextView tvTecGrade;

  @NonNull
  public final AppCompatTextView tvTecName;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceTitle;

  private ItemDndjOrderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clProject, @NonNull CustomRoundView ivHead,
      @NonNull AppCompatImageView ivProject, @NonNull RecyclerView rvProjectList,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectNum,
      @NonNull TextView tvProjectPrice, @NonNull TextView tvProjectlistNum,
      @NonNull AppCompatTextView tvTecGrade, @NonNull AppCompatTextView tvTecName,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.clProject = clProject;
    this.ivHead = ivHead;
    this.ivProject = ivProject;
    this.rvProjectList = rvProjectList;
    this.tvDate = tvDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProjectName = tvProjectName;
    this.tvProjectNum = tvProjectNum;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectlistNum = tvProjectlistNum;
    this.tvTecGrade = tvTecGrade;
    this.tvTecName = tvTecName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDndjOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent-derived layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDndjOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only; attaching is handled by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.item_dndj_order, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDndjOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in this order regardless of naming style; e.g. if only tvTecName is missing,
    // the first eleven lookups succeed and id is left as R.id.tvTecName at the break.
    missingId: {
      id = R.id.clProject;
      ConstraintLayout clProject = ViewBindings.findChildViewById(rootView, id);
      if (clProject == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CustomRoundView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_project;
      AppCompatImageView ivProject = ViewBindings.findChildViewById(rootView, id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.rvProjectList;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_num;
      TextView tvProjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNum == null) {
        break missingId;
      }

      id = R.id.tv_project_price;
      TextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_projectlist_num;
      TextView tvProjectlistNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectlistNum == null) {
        break missingId;
      }

      id = R.id.tvTecGrade;
      AppCompatTextView tvTecGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTecGrade == null) {
        break missingId;
      }

      id = R.id.tvTecName;
      AppCompatTextView tvTecName = ViewBindings.findChildViewById(rootView, id);
      if (tvTecName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle;
      AppCompatTextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of another class throws
      // ClassCastException instead of the missing-ID exception.
      return new ItemDndjOrderBinding((ShapeConstraintLayout) rootView, clProject, ivHead,
          ivProject, rvProjectList, tvDate, tvOrderStatus, tvProjectName, tvProjectNum,
          tvProjectPrice, tvProjectlistNum, tvTecGrade, tvTecName, tvTotalPrice, tvTotalPriceTitle);
    }
    // Reached only by a break; the resource name of the id still set at that point identifies the
    // first absent view in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
