/*
 * Binds template_product_gallery_item_new, which has the same shape as
 * template_product_gallery_item: a RelativeLayout root with one ImageView, l_image. inflate builds
 * the tree and calls bind, which returns an instance holding that image view or throws a
 * NullPointerException naming l_image when it is missing.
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

public final class TemplateProductGalleryItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lImage;

  private TemplateProductGalleryItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lImage) {
    this.rootView = rootView;
    this.lImage = lImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductGalleryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params, so the caller must attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductGalleryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_gallery_item_new, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater derived from parent, so the root is sized by
      // that container's rules.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductGalleryItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even when
      // l_image was found.
      return new TemplateProductGalleryItemNewBinding((RelativeLayout) rootView, lImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
