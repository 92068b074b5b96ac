/*
 * Binds the delivery date row R.layout.item_delivery_date, keeping a background view, an image and
 * a text view together with its ConstraintLayout root. Callers get an instance through inflate,
 * which inflates and optionally attaches before calling bind, or through bind directly on an
 * existing view. bind runs three id lookups and throws NullPointerException on the first one
 * missing.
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

public final class ItemDeliveryDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addProductsDoesNotReserveBackgroundView;

  /**
   * Named after its layout id imageView6 as it stands. bind requires that id to be present.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView itemDeliveryDateText;

  private ItemDeliveryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addProductsDoesNotReserveBackgroundView, @NonNull ImageView imageView6,
      @NonNull TextView itemDeliveryDateText) {
    this.rootView = rootView;
    this.addProductsDoesNotReserveBackgroundView = addProductsDoesNotReserveBackgroundView;
    this.imageView6 = imageView6;
    this.itemDeliveryDateText = itemDeliveryDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background view is looked up first. If it is missing, the error names it even when the
      // image and text are missing too.
      id = R.id.add_products_does_not_reserve_background_view;
      View addProductsDoesNotReserveBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (addProductsDoesNotReserveBackgroundView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.item_delivery_date_text;
      TextView itemDeliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDateText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed.
      return new ItemDeliveryDateBinding((ConstraintLayout) rootView,
          addProductsDoesNotReserveBackgroundView, imageView6, itemDeliveryDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
