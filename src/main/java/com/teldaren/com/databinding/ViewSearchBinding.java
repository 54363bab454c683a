/*
 * Binds the view_search layout, giving typed access to a text input, an icon, a delete image, a
 * button text and an inner ConstraintLayout. inflate hands off to bind, which looks up five
 * children by ID and throws with the name of the first one missing. searchRoot is not looked up:
 * it is the root view itself, so it and getRoot return the same object.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchRoot;

  private ViewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searchButton,
      @NonNull EditText searchContent, @NonNull ImageView searchDelete,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchLayout,
      @NonNull ConstraintLayout searchRoot) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
    this.searchDelete = searchDelete;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and the code after the block turns
    // that ID into the exception message.
    missingId: {
      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root doubles as the searchRoot field, so no child lookup is done for it and it can
      // never be the reported missing ID.
      ConstraintLayout searchRoot = (ConstraintLayout) rootView;

      // Both the root and searchRoot arguments are the same cast object, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ViewSearchBinding((ConstraintLayout) rootView, searchButton, searchContent,
          searchDelete, searchIcon, searchLayout, searchRoot);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
