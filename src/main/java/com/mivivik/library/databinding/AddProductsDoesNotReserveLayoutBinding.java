/*
 * Binds the add_products_does_not_reserve_layout layout to its ConstraintLayout root and three
 * children: a plain background View, an image and a text view. inflate builds the views and then
 * bind looks the children up by ID and stores them in final fields. A missing child stops binding
 * with a NullPointerException that carries the ID's resource name.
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

public final class AddProductsDoesNotReserveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed in the layout with this ID satisfies the lookup.
   */
  @NonNull
  public final View addProductsDoesNotReserveBackgroundView;

  @NonNull
  public final ImageView addProductsDoesNotReserveImageView;

  @NonNull
  public final TextView addProductsDoesNotReserveTextView;

  /**
   * Private; only bind creates instances, and only after all three lookups returned non-null
   * views.
   */
  private AddProductsDoesNotReserveLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AddProductsDoesNotReserveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductsDoesNotReserveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and not parent;
    // attaching happens afterwards by hand. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_products_does_not_reserve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductsDoesNotReserveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break exits the block, id names the first
    // child that was not found.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AddProductsDoesNotReserveLayoutBinding((ConstraintLayout) rootView,
          addProductsDoesNotReserveBackgroundView, addProductsDoesNotReserveImageView,
          addProductsDoesNotReserveTextView);
    }
    // The resource name turns the numeric ID into a readable name, for example
    // package:id/add_products_does_not_reserve_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
