/*
 * Binds the item_gallery_item layout, a LinearLayout root holding one required ImageView, to typed
 * fields. Both inflate overloads end in bind, which looks up the image child and throws if it is
 * absent, so any instance returned has every field non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGalleryImage;

  private ItemGalleryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGalleryImage) {
    this.rootView = rootView;
    this.itemGalleryImage = itemGalleryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the new root while the return
    // value stays the item root. Attaching is done separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id inside the call records which lookup ran, so after a break the exception
      // message names that view.
      ImageView itemGalleryImage = ViewBindings.findChildViewById(rootView, id = R.id.item_gallery_image);
      if (itemGalleryImage == null) {
        break missingId;
      }

      return new ItemGalleryItemBinding((LinearLayout) rootView, itemGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
