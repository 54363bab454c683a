/*
 * Binds the activity_technician_details layout to its ten named views, among them a banner, a
 * fragment container and a TechnicianDetailsView, and keeps the ConstraintLayout root for getRoot.
 * Instances exist only through bind, reached directly or from either inflate overload. bind looks
 * up each id in turn and, on the first one missing, throws a NullPointerException carrying that
 * id's resource name. All fields are final and non-null once the constructor runs.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsView;
import com.teldaren.com.widget.toolbar.CustomToolBar;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityTechnicianDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner bannerPic;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final AppCompatImageView ivReturn;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted; code
   * using it gets only View methods without a cast.
   */
  @NonNull
  public final View shapeViewFollow;

  /**
   * The lookup result is cast to this class on assignment, so the layout must place this class or
   * a subclass under the id.
   */
  @NonNull
  public final TechnicianDetailsView technicianDetailsView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final ShapeTextView tvSelectTechnician;

  @NonNull
  public final View viewBottomLine;

  /**
   * Stores the references unchanged; reached only from bind after all ten lookups succeed.
   */
  private ActivityTechnicianDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XBanner bannerPic, @NonNull FragmentContainerView flContainer,
      @NonNull AppCompatImageView ivReturn, @NonNull View shapeViewFollow,
      @NonNull TechnicianDetailsView technicianDetailsView, @NonNull CustomToolBar toolbar,
      @NonNull AppCompatTextView tvFollow, @NonNull TextView tvPicNum,
      @NonNull ShapeTextView tvSelectTechnician, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.bannerPic = bannerPic;
    this.flContainer = flContainer;
    this.ivReturn = ivReturn;
    this.shapeViewFollow = shapeViewFollow;
    this.technicianDetailsView = technicianDetailsView;
    this.toolbar = toolbar;
    this.tvFollow = tvFollow;
    this.tvPicNum = tvPicNum;
    this.tvSelectTechnician = tvSelectTechnician;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicianDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root instead of parent. Attaching is left
    // to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_technician_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicianDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.banner_pic;
      XBanner bannerPic = ViewBindings.findChildViewById(rootView, id);
      if (bannerPic == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.shapeViewFollow;
      View shapeViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewFollow == null) {
        break missingId;
      }

      id = R.id.technicianDetailsView;
      TechnicianDetailsView technicianDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (technicianDetailsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Each R.id constant is used exactly as declared, whatever its naming style, so renaming an
      // id in the layout means changing its line here.
      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tvSelectTechnician;
      ShapeTextView tvSelectTechnician = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTechnician == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Constructed only if no break occurred; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityTechnicianDetailsBinding((ConstraintLayout) rootView, bannerPic,
          flContainer, ivReturn, shapeViewFollow, technicianDetailsView, toolbar, tvFollow,
          tvPicNum, tvSelectTechnician, viewBottomLine);
    }
    // Runs only after a break, so id holds one of the ids above and getResourceName can resolve it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
