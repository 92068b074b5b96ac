/*
 * Gives typed access to the views of the list_item_product_product layout so callers do not repeat
 * ID lookups. Both inflate methods inflate that layout and pass its root to bind. bind finds eight
 * required child views and throws a NullPointerException naming the first one that is absent.
 * Otherwise it builds an immutable holder, and getRoot returns the FrameLayout root of that
 * holder.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemProductProductBinding implements ViewBinding {
  /**
   * This is the top view handed to bind. bind casts it to FrameLayout, so a layout whose root is
   * any other type makes bind throw ClassCastException before the holder exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final TextView lTitleResource;

  @NonNull
  public final RelativeLayout pricesHolder;

  @NonNull
  public final LinearLayout productRoot;

  private ListItemProductProductBinding(@NonNull FrameLayout rootView, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull TextView lTitle, @NonNull TextView lTitleResource,
      @NonNull RelativeLayout pricesHolder, @NonNull LinearLayout productRoot) {
    this.rootView = rootView;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lTitle = lTitle;
    this.lTitleResource = lTitleResource;
    this.pricesHolder = pricesHolder;
    this.productRoot = productRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams, so the layout's root layout
    // attributes are dropped. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root rather than
    // the parent, which bind needs. Passing parent still lets it supply LayoutParams, and the
    // manual addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_product_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. A break therefore leaves id holding
    // exactly the missing view's ID. Checks run in the listed order and stop at the first miss, so
    // later views are not looked up at all.
    missingId: {
      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      TextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.l_title_resource;
      TextView lTitleResource = ViewBindings.findChildViewById(rootView, id);
      if (lTitleResource == null) {
        break missingId;
      }

      id = R.id.prices_holder;
      RelativeLayout pricesHolder = ViewBindings.findChildViewById(rootView, id);
      if (pricesHolder == null) {
        break missingId;
      }

      id = R.id.product_root;
      LinearLayout productRoot = ViewBindings.findChildViewById(rootView, id);
      if (productRoot == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned a view, so every field of the holder
      // is non-null.
      return new ListItemProductProductBinding((FrameLayout) rootView, lCategory, lImage, lPrice,
          lPriceOld, lTitle, lTitleResource, pricesHolder, productRoot);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if
    // l_category is found but l_image is not, the break happens at the second check and the
    // message ends with the l_image resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
