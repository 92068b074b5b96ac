/*
 * Binds a gallery preview cell: a RelativeLayout root that holds an image and a selection view.
 * inflate and bind follow the same pattern as the other bindings, so bind resolves both children
 * by id and throws if either one is absent. A returned instance therefore always has non-null
 * lImage and selection.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleSingleFrameGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, not the root itself.
   */
  @NonNull
  public final ImageView lImage;

  @NonNull
  public final View selection;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ModuleSingleFrameGalleryPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lImage, @NonNull View selection) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSingleFrameGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSingleFrameGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the view is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_single_frame_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSingleFrameGalleryPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The image is checked before the selection view. If both are missing, id still holds
      // R.id.l_image at the break and that is the name reported.
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.selection;
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // both children were found.
      return new ModuleSingleFrameGalleryPreviewBinding((RelativeLayout) rootView, lImage,
          selection);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
