/*
 * Wraps the view_order_info layout as typed fields. The layout is a ConstraintLayout root with
 * thirteen descendants, among them two Barrier helpers, a RecyclerView and the app's own
 * RatingBar. inflate creates the hierarchy without attaching it, optionally adds it to a parent,
 * and then hands the root to bind. bind resolves every child by id in the order the code lists
 * them and throws NullPointerException naming the first id it cannot find, so a returned binding
 * has all fields set. Nothing is cached between calls, and each bind searches the tree anew.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.order.RatingBar;

public final class ViewOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under ic_line satisfies the lookup.
   */
  @NonNull
  public final View icLine;

  @NonNull
  public final TextView orderInfoContent;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found and held like the
   * other children.
   */
  @NonNull
  public final Barrier orderInfoContentBarrier;

  @NonNull
  public final TextView orderInfoContentTitle;

  @NonNull
  public final TextView orderInfoDate;

  @NonNull
  public final TextView orderInfoDateTitle;

  @NonNull
  public final TextView orderInfoDelete;

  /**
   * The RecyclerView is stored exactly as found. This class sets no adapter and no layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView orderInfoLabel;

  @NonNull
  public final Barrier orderInfoLabelBarrier;

  @NonNull
  public final TextView orderInfoLabelTitle;

  /**
   * This is the app's own RatingBar class, not the platform widget, so the layout must declare
   * that class under order_info_star.
   */
  @NonNull
  public final RatingBar orderInfoStar;

  @NonNull
  public final TextView orderInfoStarTitle;

  @NonNull
  public final TextView orderInfoTitle;

  private ViewOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View icLine,
      @NonNull TextView orderInfoContent, @NonNull Barrier orderInfoContentBarrier,
      @NonNull TextView orderInfoContentTitle, @NonNull TextView orderInfoDate,
      @NonNull TextView orderInfoDateTitle, @NonNull TextView orderInfoDelete,
      @NonNull RecyclerView orderInfoLabel, @NonNull Barrier orderInfoLabelBarrier,
      @NonNull TextView orderInfoLabelTitle, @NonNull RatingBar orderInfoStar,
      @NonNull TextView orderInfoStarTitle, @NonNull TextView orderInfoTitle) {
    // All fourteen references are stored as given, and getRoot later returns the same root object.
    this.rootView = rootView;
    this.icLine = icLine;
    this.orderInfoContent = orderInfoContent;
    this.orderInfoContentBarrier = orderInfoContentBarrier;
    this.orderInfoContentTitle = orderInfoContentTitle;
    this.orderInfoDate = orderInfoDate;
    this.orderInfoDateTitle = orderInfoDateTitle;
    this.orderInfoDelete = orderInfoDelete;
    this.orderInfoLabel = orderInfoLabel;
    this.orderInfoLabelBarrier = orderInfoLabelBarrier;
    this.orderInfoLabelTitle = orderInfoLabelTitle;
    this.orderInfoStar = orderInfoStar;
    this.orderInfoStarTitle = orderInfoStarTitle;
    this.orderInfoTitle = orderInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created on its own and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and parent serves only for layout params.
    // Passing attachToParent true with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.view_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break skips the
    // constructor and leaves id at that view. For example, a layout missing both order_info_date
    // and order_info_title reports only order_info_date, because it comes first.
    missingId: {
      id = R.id.ic_line;
      View icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }

      id = R.id.order_info_content;
      TextView orderInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContent == null) {
        break missingId;
      }

      id = R.id.order_info_content_barrier;
      Barrier orderInfoContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContentBarrier == null) {
        break missingId;
      }

      id = R.id.order_info_content_title;
      TextView orderInfoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContentTitle == null) {
        break missingId;
      }

      id = R.id.order_info_date;
      TextView orderInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDate == null) {
        break missingId;
      }

      id = R.id.order_info_date_title;
      TextView orderInfoDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDateTitle == null) {
        break missingId;
      }

      id = R.id.order_info_delete;
      TextView orderInfoDelete = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDelete == null) {
        break missingId;
      }

      id = R.id.order_info_label;
      RecyclerView orderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLabel == null) {
        break missingId;
      }

      id = R.id.order_info_label_barrier;
      Barrier orderInfoLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLabelBarrier == null) {
        break missingId;
      }

      id = R.id.order_info_label_title;
      TextView orderInfoLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLabelTitle == null) {
        break missingId;
      }

      id = R.id.order_info_star;
      // The result is assigned to com.teldaren.com.widget.order.RatingBar. A view of another class
      // under this id makes the assignment throw ClassCastException rather than return null.
      RatingBar orderInfoStar = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStar == null) {
        break missingId;
      }

      id = R.id.order_info_star_title;
      TextView orderInfoStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStarTitle == null) {
        break missingId;
      }

      id = R.id.order_info_title;
      TextView orderInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException
      // here, after all thirteen lookups have already succeeded.
      return new ViewOrderInfoBinding((ConstraintLayout) rootView, icLine, orderInfoContent,
          orderInfoContentBarrier, orderInfoContentTitle, orderInfoDate, orderInfoDateTitle,
          orderInfoDelete, orderInfoLabel, orderInfoLabelBarrier, orderInfoLabelTitle,
          orderInfoStar, orderInfoStarTitle, orderInfoTitle);
    }
    // The message uses the full resource name, for example the package followed by
    // id/order_info_title, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than an inflation error, so code
    // that catches the failure must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
