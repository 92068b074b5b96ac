/*
 * Binds the list_item_horizontal_product layout, whose RelativeLayout root holds a single required
 * ImageView. inflate creates the view tree, attaches it to a parent only on request and passes it
 * to bind. bind either returns a binding holding the image or throws, naming the missing ID.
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

public final class ListItemHorizontalProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemHorizontalProductImage;

  private ListItemHorizontalProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemHorizontalProductImage) {
    this.rootView = rootView;
    this.listItemHorizontalProductImage = listItemHorizontalProductImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching happens in the next step. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_horizontal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalProductBinding bind(@NonNull View rootView) {
    // With a single lookup, the block can only exit through the image check, so any failure
    // message names list_item_horizontal_product_image.
    int id;
    missingId: {
      id = R.id.list_item_horizontal_product_image;
      ImageView listItemHorizontalProductImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemHorizontalProductImage == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ListItemHorizontalProductBinding((RelativeLayout) rootView,
          listItemHorizontalProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
