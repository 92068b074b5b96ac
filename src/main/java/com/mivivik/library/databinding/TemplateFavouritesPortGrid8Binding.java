/*
 * Holds typed references to the template_favourites_port_grid_8 layout: a FrameLayout root with
 * eight children, namely a plain View, an ImageView, four TextViews and two Buttons. Inflation
 * funnels into bind, which resolves the eight children in the declared order and builds the
 * binding only if none is missing, throwing otherwise. Fields are final and assigned once in the
 * private constructor, so a binding instance always refers to one fixed view tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateFavouritesPortGrid8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View helperView1;

  @NonNull
  public final Button lAddToCart;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final Button lRemoveFromFavorites;

  @NonNull
  public final TextView lTitle;

  private TemplateFavouritesPortGrid8Binding(@NonNull FrameLayout rootView,
      @NonNull View helperView1, @NonNull Button lAddToCart, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull Button lRemoveFromFavorites, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.helperView1 = helperView1;
    this.lAddToCart = lAddToCart;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lRemoveFromFavorites = lRemoveFromFavorites;
    this.lTitle = lTitle;
  }

  /**
   * Narrows the interface's View return type to FrameLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's LayoutParams
    // from the parent's type. The call still returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.template_favourites_port_grid_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in `id`.
    int id;
    // Lookups run in field order and stop at the first failure. If l_image were absent,
    // helper_view_1, l_add_to_cart and l_category would be found, id would then hold R.id.l_image,
    // and the break would skip the return so the exception names l_image.
    missingId: {
      id = R.id.helper_view_1;
      View helperView1 = ViewBindings.findChildViewById(rootView, id);
      if (helperView1 == null) {
        break missingId;
      }

      id = R.id.l_add_to_cart;
      Button lAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (lAddToCart == null) {
        break missingId;
      }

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

      id = R.id.l_remove_from_favorites;
      Button lRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      return new TemplateFavouritesPortGrid8Binding((FrameLayout) rootView, helperView1, lAddToCart,
          lCategory, lImage, lPrice, lPriceOld, lRemoveFromFavorites, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // null field, so a layout and binding that disagree fail on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
