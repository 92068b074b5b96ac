/*
 * Binds the multiple_packages_layout layout: a ConstraintLayout root holding a background View, an
 * ImageView and a TextView, whose ids share the add_products_does_not_reserve prefix. inflate
 * creates the views and then calls bind, or bind is called on an existing root. bind finds the
 * three children in declaration order and returns only when all of them exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class MultiplePackagesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so it offers no widget-specific methods, though it is
   * looked up by id like the other two.
   */
  @NonNull
  public final View addProductsDoesNotReserveBackgroundView;

  @NonNull
  public final ImageView addProductsDoesNotReserveImageView;

  @NonNull
  public final TextView addProductsDoesNotReserveTextView;

  /**
   * This constructor is reached only from bind, after every lookup has returned non-null.
   */
  private MultiplePackagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addProductsDoesNotReserveBackgroundView,
      @NonNull ImageView addProductsDoesNotReserveImageView,
      @NonNull TextView addProductsDoesNotReserveTextView) {
    this.rootView = rootView;
    this.addProductsDoesNotReserveBackgroundView = addProductsDoesNotReserveBackgroundView;
    this.addProductsDoesNotReserveImageView = addProductsDoesNotReserveImageView;
    this.addProductsDoesNotReserveTextView = addProductsDoesNotReserveTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePackagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePackagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout parameters match the parent while
    // keeping the returned view as this layout's root.
    View root = inflater.inflate(R.layout.multiple_packages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePackagesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if the image view id is absent, the background view is found, id becomes
    // add_products_does_not_reserve_image_view, the break skips the text view lookup, and that
    // name appears in the exception.
    missingId: {
      id = R.id.add_products_does_not_reserve_background_view;
      View addProductsDoesNotReserveBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (addProductsDoesNotReserveBackgroundView == null) {
        break missingId;
      }

      id = R.id.add_products_does_not_reserve_image_view;
      ImageView addProductsDoesNotReserveImageView = ViewBindings.findChildViewById(rootView, id);
      if (addProductsDoesNotReserveImageView == null) {
        break missingId;
      }

      id = R.id.add_products_does_not_reserve_text_view;
      TextView addProductsDoesNotReserveTextView = ViewBindings.findChildViewById(rootView, id);
      if (addProductsDoesNotReserveTextView == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new MultiplePackagesLayoutBinding((ConstraintLayout) rootView,
          addProductsDoesNotReserveBackgroundView, addProductsDoesNotReserveImageView,
          addProductsDoesNotReserveTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
