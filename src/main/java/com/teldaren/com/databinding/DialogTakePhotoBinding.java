/*
 * Binds the dialog_take_photo layout to a holder with four TextView fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds each child by id in turn and
 * either returns a complete holder or throws a NullPointerException naming the first id it could
 * not find.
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

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogPhotoAlbum;

  @NonNull
  public final TextView tvDialogPhotoCamera;

  @NonNull
  public final TextView tvDialogPhotoCancl;

  @NonNull
  public final TextView tvDialogPhotoDelete;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private DialogTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogPhotoAlbum, @NonNull TextView tvDialogPhotoCamera,
      @NonNull TextView tvDialogPhotoCancl, @NonNull TextView tvDialogPhotoDelete) {
    this.rootView = rootView;
    this.tvDialogPhotoAlbum = tvDialogPhotoAlbum;
    this.tvDialogPhotoCamera = tvDialogPhotoCamera;
    this.tvDialogPhotoCancl = tvDialogPhotoCancl;
    this.tvDialogPhotoDelete = tvDialogPhotoDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params, while attaching stays a
    // separate addView step. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set, which skips construction and
    // goes to the error path.
    missingId: {
      id = R.id.tv_dialog_photo_album;
      TextView tvDialogPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_dialog_photo_camera;
      TextView tvDialogPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhotoCamera == null) {
        break missingId;
      }

      id = R.id.tv_dialog_photo_cancl;
      TextView tvDialogPhotoCancl = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhotoCancl == null) {
        break missingId;
      }

      // Construction below runs only if this and the three earlier lookups all returned a view.
      id = R.id.tv_dialog_photo_delete;
      TextView tvDialogPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhotoDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogTakePhotoBinding((LinearLayout) rootView, tvDialogPhotoAlbum,
          tvDialogPhotoCamera, tvDialogPhotoCancl, tvDialogPhotoDelete);
    }
    // For example, if tv_dialog_photo_cancl is absent, the album and camera lookups succeed, id
    // holds R.id.tv_dialog_photo_cancl, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
