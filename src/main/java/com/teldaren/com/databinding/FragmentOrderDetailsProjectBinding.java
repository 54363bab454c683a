/*
 * Binds a ConstraintLayout root to eleven required child views: three ConstraintLayout containers,
 * one RecyclerView and seven AppCompatTextViews. inflate creates the view tree from the layout
 * resource and hands it to bind. bind looks each id up in a fixed order and then either passes all
 * of them to the private constructor or throws for the first one that is absent. The fields are
 * final and set only in the constructor, so a binding keeps referring to the views of the one tree
 * it was built from.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class FragmentOrderDetailsProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clServiceDate;

  @NonNull
  public final ConstraintLayout clServiceTime;

  @NonNull
  public final ConstraintLayout clTec;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final AppCompatTextView tvServiceDate;

  @NonNull
  public final AppCompatTextView tvServiceDateTitle;

  @NonNull
  public final AppCompatTextView tvServiceTime;

  @NonNull
  public final AppCompatTextView tvServiceTimeTitle;

  @NonNull
  public final AppCompatTextView tvTecName;

  @NonNull
  public final AppCompatTextView tvTecTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOrderDetailsProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clServiceDate, @NonNull ConstraintLayout clServiceTime,
      @NonNull ConstraintLayout clTec, @NonNull RecyclerView rvProjectList,
      @NonNull AppCompatTextView tvServiceDate, @NonNull AppCompatTextView tvServiceDateTitle,
      @NonNull AppCompatTextView tvServiceTime, @NonNull AppCompatTextView tvServiceTimeTitle,
      @NonNull AppCompatTextView tvTecName, @NonNull AppCompatTextView tvTecTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clServiceDate = clServiceDate;
    this.clServiceTime = clServiceTime;
    this.clTec = clTec;
    this.rvProjectList = rvProjectList;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceDateTitle = tvServiceDateTitle;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeTitle = tvServiceTimeTitle;
    this.tvTecName = tvTecName;
    this.tvTecTitle = tvTecTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes get no container to be applied
    // against, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters while the
    // view stays detached until the explicit addView below; with attachToParent true, a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_order_details_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsProjectBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one break,
    // while success returns from inside the block, so the code after the block runs only after a
    // break.
    missingId: {
      // Lookups run in the constructor's argument order, and only the first missing id is
      // reported; for example, if both clTec and tvTitle are absent, the message names clTec and
      // tvTitle is never looked up.
      ConstraintLayout clServiceDate = ViewBindings.findChildViewById(rootView, R.id.clServiceDate);
      if (clServiceDate == null) {
        id = R.id.clServiceDate;
        break missingId;
      }

      ConstraintLayout clServiceTime = ViewBindings.findChildViewById(rootView, R.id.clServiceTime);
      if (clServiceTime == null) {
        id = R.id.clServiceTime;
        break missingId;
      }

      ConstraintLayout clTec = ViewBindings.findChildViewById(rootView, R.id.clTec);
      if (clTec == null) {
        id = R.id.clTec;
        break missingId;
      }

      // The assignment narrows the found View to RecyclerView, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, R.id.rvProjectList);
      if (rvProjectList == null) {
        id = R.id.rvProjectList;
        break missingId;
      }

      AppCompatTextView tvServiceDate = ViewBindings.findChildViewById(rootView, R.id.tvServiceDate);
      if (tvServiceDate == null) {
        id = R.id.tvServiceDate;
        break missingId;
      }

      AppCompatTextView tvServiceDateTitle = ViewBindings.findChildViewById(rootView, R.id.tvServiceDateTitle);
      if (tvServiceDateTitle == null) {
        id = R.id.tvServiceDateTitle;
        break missingId;
      }

      AppCompatTextView tvServiceTime = ViewBindings.findChildViewById(rootView, R.id.tvServiceTime);
      if (tvServiceTime == null) {
        id = R.id.tvServiceTime;
        break missingId;
      }

      AppCompatTextView tvServiceTimeTitle = ViewBindings.findChildViewById(rootView, R.id.tvServiceTimeTitle);
      if (tvServiceTimeTitle == null) {
        id = R.id.tvServiceTimeTitle;
        break missingId;
      }

      AppCompatTextView tvTecName = ViewBindings.findChildViewById(rootView, R.id.tvTecName);
      if (tvTecName == null) {
        id = R.id.tvTecName;
        break missingId;
      }

      AppCompatTextView tvTecTitle = ViewBindings.findChildViewById(rootView, R.id.tvTecTitle);
      if (tvTecTitle == null) {
        id = R.id.tvTecTitle;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself is cast here, which fails
      // for a root that is not a ConstraintLayout.
      return new FragmentOrderDetailsProjectBinding((ConstraintLayout) rootView, clServiceDate,
          clServiceTime, clTec, rvProjectList, tvServiceDate, tvServiceDateTitle, tvServiceTime,
          tvServiceTimeTitle, tvTecName, tvTecTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
