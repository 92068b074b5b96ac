/*
 * Binds the list_item_product_variant layout, which has a LinearLayout root holding an image, two
 * price texts and a title. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the four children in a fixed order and returns a holder whose public fields are set
 * once in the constructor. A layout missing any of them makes bind throw a NullPointerException
 * that carries the missing view's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemProductVariantBinding implements ViewBinding {
  /**
   * This is the root given to bind, returned unchanged by getRoot. It must be a LinearLayout
   * because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemProductVariantImage;

  @NonNull
  public final TextView listItemProductVariantPrice;

  @NonNull
  public final TextView listItemProductVariantRetailPrice;

  @NonNull
  public final TextView listItemProductVariantTitle;

  private ListItemProductVariantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemProductVariantImage,
      @NonNull TextView listItemProductVariantPrice,
      @NonNull TextView listItemProductVariantRetailPrice,
      @NonNull TextView listItemProductVariantTitle) {
    this.rootView = rootView;
    this.listItemProductVariantImage = listItemProductVariantImage;
    this.listItemProductVariantPrice = listItemProductVariantPrice;
    this.listItemProductVariantRetailPrice = listItemProductVariantRetailPrice;
    this.listItemProductVariantTitle = listItemProductVariantTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent. The resulting root therefore has no
    // LayoutParams from a container until something else adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root proper LayoutParams and still returns
    // the root itself rather than the parent. Attaching happens afterwards only if requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_product_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductVariantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these four lookups decides which ID is reported when several views are absent:
    // image, then price, then retail price, then title.
    missingId: {
      id = R.id.list_item_product_variant_image;
      ImageView listItemProductVariantImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductVariantImage == null) {
        break missingId;
      }

      id = R.id.list_item_product_variant_price;
      TextView listItemProductVariantPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductVariantPrice == null) {
        break missingId;
      }

      id = R.id.list_item_product_variant_retail_price;
      TextView listItemProductVariantRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductVariantRetailPrice == null) {
        break missingId;
      }

      id = R.id.list_item_product_variant_title;
      TextView listItemProductVariantTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductVariantTitle == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeeded, so none of the holder's view
      // fields can be null.
      return new ListItemProductVariantBinding((LinearLayout) rootView,
          listItemProductVariantImage, listItemProductVariantPrice,
          listItemProductVariantRetailPrice, listItemProductVariantTitle);
    }
    // For example, if image and price exist but retail price does not, id equals
    // R.id.list_item_product_variant_retail_price. getResourceName then supplies its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
