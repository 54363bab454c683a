/*
 * Binds the fragment_order_details_bottom_progress layout: a ConstraintLayout root with eighteen
 * required children, among them four row containers, a fragment container, an image view, two
 * RecyclerViews and ten text views. The two inflate overloads differ only in parent handling, and
 * both end in bind. bind looks up each child by id in declaration order and leaves the labeled
 * block at the first miss. On success the private constructor stores every view, so callers read
 * the public final fields without null checks. On failure the lookup's id is turned into a
 * resource name for the exception.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class FragmentOrderDetailsBottomProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommitOrderTime;

  @NonNull
  public final ConstraintLayout clOrderNo;

  @NonNull
  public final ConstraintLayout clPayTime;

  @NonNull
  public final ConstraintLayout clTecName;

  /**
   * This is only a reference to the container; nothing in this binding places a fragment into it.
   */
  @NonNull
  public final FragmentContainerView fragmentOrderOperation;

  @NonNull
  public final AppCompatImageView ivCallPhone;

  /**
   * The two RecyclerViews come back unconfigured, so a layout manager and an adapter must be set
   * on each before they show items.
   */
  @NonNull
  public final RecyclerView rvBottomProgress;

  @NonNull
  public final RecyclerView rvBottomProgressLine;

  @NonNull
  public final AppCompatTextView tvCommitOrderTime;

  @NonNull
  public final AppCompatTextView tvCommitOrderTimeTitle;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderNoTitle;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvPayTimeTitle;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  @NonNull
  public final AppCompatTextView tvTecName;

  @NonNull
  public final AppCompatTextView tvTecNameTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments arrive already checked by bind. Ten parameters share the AppCompatTextView type, so
   * the call in bind must keep this exact order: swapping, say, tvOrderNo and tvOrderNoTitle would
   * still compile and put each text in the other's view.
   */
  private FragmentOrderDetailsBottomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommitOrderTime, @NonNull ConstraintLayout clOrderNo,
      @NonNull ConstraintLayout clPayTime, @NonNull ConstraintLayout clTecName,
      @NonNull FragmentContainerView fragmentOrderOperation,
      @NonNull AppCompatImageView ivCallPhone, @NonNull RecyclerView rvBottomProgress,
      @NonNull RecyclerView rvBottomProgressLine, @NonNull AppCompatTextView tvCommitOrderTime,
      @NonNull AppCompatTextView tvCommitOrderTimeTitle, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvOrderNoTitle, @NonNull AppCompatTextView tvPayTime,
      @NonNull AppCompatTextView tvPayTimeTitle, @NonNull AppCompatTextView tvProgressTitle,
      @NonNull AppCompatTextView tvTecName, @NonNull AppCompatTextView tvTecNameTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCommitOrderTime = clCommitOrderTime;
    this.clOrderNo = clOrderNo;
    this.clPayTime = clPayTime;
    this.clTecName = clTecName;
    this.fragmentOrderOperation = fragmentOrderOperation;
    this.ivCallPhone = ivCallPhone;
    this.rvBottomProgress = rvBottomProgress;
    this.rvBottomProgressLine = rvBottomProgressLine;
    this.tvCommitOrderTime = tvCommitOrderTime;
    this.tvCommitOrderTimeTitle = tvCommitOrderTimeTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeTitle = tvPayTimeTitle;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTecName = tvTecName;
    this.tvTecNameTitle = tvTecNameTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBottomProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBottomProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is done separately below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_order_details_bottom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBottomProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return at the end and
    // falls through to the throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If clOrderNo and tvTitle were
      // both absent, only clOrderNo would be named in the exception.
      id = R.id.clCommitOrderTime;
      ConstraintLayout clCommitOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (clCommitOrderTime == null) {
        break missingId;
      }

      id = R.id.clOrderNo;
      ConstraintLayout clOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNo == null) {
        break missingId;
      }

      id = R.id.clPayTime;
      ConstraintLayout clPayTime = ViewBindings.findChildViewById(rootView, id);
      if (clPayTime == null) {
        break missingId;
      }

      id = R.id.clTecName;
      ConstraintLayout clTecName = ViewBindings.findChildViewById(rootView, id);
      if (clTecName == null) {
        break missingId;
      }

      id = R.id.fragmentOrderOperation;
      // findChildViewById is generic, so the cast to FragmentContainerView happens at this
      // assignment. A view of another type under this id throws ClassCastException rather than
      // breaking to the missing-view error.
      FragmentContainerView fragmentOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderOperation == null) {
        break missingId;
      }

      id = R.id.ivCallPhone;
      AppCompatImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.rvBottomProgress;
      RecyclerView rvBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomProgress == null) {
        break missingId;
      }

      id = R.id.rvBottomProgressLine;
      RecyclerView rvBottomProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomProgressLine == null) {
        break missingId;
      }

      id = R.id.tvCommitOrderTime;
      AppCompatTextView tvCommitOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitOrderTime == null) {
        break missingId;
      }

      id = R.id.tvCommitOrderTimeTitle;
      AppCompatTextView tvCommitOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitle;
      AppCompatTextView tvOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayTimeTitle;
      AppCompatTextView tvPayTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTecName;
      AppCompatTextView tvTecName = ViewBindings.findChildViewById(rootView, id);
      if (tvTecName == null) {
        break missingId;
      }

      id = R.id.tvTecNameTitle;
      AppCompatTextView tvTecNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTecNameTitle == null) {
        break missingId;
      }

      // R.id.tvTitle is one app-wide id, but the search covers only this root's descendants, so a
      // tvTitle in another layout can't be picked up.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a root that is both the wrong
      // type and missing a child reports the missing child.
      return new FragmentOrderDetailsBottomProgressBinding((ConstraintLayout) rootView,
          clCommitOrderTime, clOrderNo, clPayTime, clTecName, fragmentOrderOperation, ivCallPhone,
          rvBottomProgress, rvBottomProgressLine, tvCommitOrderTime, tvCommitOrderTimeTitle,
          tvOrderNo, tvOrderNoTitle, tvPayTime, tvPayTimeTitle, tvProgressTitle, tvTecName,
          tvTecNameTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves the
    // name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
