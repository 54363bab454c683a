/*
 * Binds the item_search_city layout, a LinearLayout root holding one required TextView. inflate
 * builds the tree, and bind checks for the child and captures it together with the root.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ItemSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding requires; the layout must keep the id tv_item_search_city on a
   * TextView.
   */
  @NonNull
  public final TextView tvItemSearchCity;

  private ItemSearchCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemSearchCity) {
    this.rootView = rootView;
    this.tvItemSearchCity = tvItemSearchCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added after inflation, with
   * the parent's layout parameters already applied.
   */
  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_item_search_city is absent, the break leaves id set to it and the method throws a
    // NullPointerException naming that resource. A root that is not a LinearLayout instead fails
    // with ClassCastException at the cast.
    missingId: {
      id = R.id.tv_item_search_city;
      TextView tvItemSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchCity == null) {
        break missingId;
      }

      return new ItemSearchCityBinding((LinearLayout) rootView, tvItemSearchCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
