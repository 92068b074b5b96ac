/*
 * Binds the template_product_gallery_fs_item layout, whose RelativeLayout root holds one
 * BigImageView from the com.github.piasy.biv library under id l_image. inflate creates the tree
 * and calls bind, which requires that child and throws a NullPointerException naming l_image when
 * it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.github.piasy.biv.view.BigImageView;

public final class TemplateProductGalleryFsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigImageView lImage;

  private TemplateProductGalleryFsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BigImageView lImage) {
    this.rootView = rootView;
    this.lImage = lImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductGalleryFsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductGalleryFsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_gallery_fs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductGalleryFsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      // The id is l_image, as in the other gallery item layouts, but here the view must be a
      // BigImageView. A different view class under this id makes the generic lookup fail with
      // ClassCastException at this assignment.
      id = R.id.l_image;
      BigImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      return new TemplateProductGalleryFsItemBinding((RelativeLayout) rootView, lImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
