/*
 * Binds the template_vertical_4 layout, a FrameLayout root holding eight children, to typed
 * fields. These are an image, a StarsView and six text views for category, prices, shipping time,
 * rating text and title. Both inflate methods inflate the layout and pass its root to bind. bind
 * resolves the children one by one in a fixed order and constructs the binding only when every one
 * is found, so all public fields are non-null and fixed once the instance exists.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateVertical4Binding implements ViewBinding {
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
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so bind is the only caller, and only after every lookup succeeded.
   */
  private TemplateVertical4Binding(@NonNull FrameLayout rootView, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull TextView lShippingTime, @NonNull StarsView lStars, @NonNull TextView lStarsText,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lShippingTime = lShippingTime;
    this.lStars = lStars;
    this.lStarsText = lStarsText;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the new root, not parent; when attachToParent
    // is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.template_vertical_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor arguments: category, image, price,
      // old price, shipping time, stars, stars text, title.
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

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // The result is cast to StarsView here; a view with l_stars of another type throws
      // ClassCastException instead of the missing-view exception.
      StarsView lStars = ViewBindings.findChildViewById(rootView, id);
      if (lStars == null) {
        break missingId;
      }

      id = R.id.l_stars_text;
      TextView lStarsText = ViewBindings.findChildViewById(rootView, id);
      if (lStarsText == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a passed view of another type throws
      // ClassCastException.
      return new TemplateVertical4Binding((FrameLayout) rootView, lCategory, lImage, lPrice,
          lPriceOld, lShippingTime, lStars, lStarsText, lTitle);
    }
    // Example: with the first four children present and l_shipping_time absent, id holds
    // R.id.l_shipping_time. l_stars, l_stars_text and l_title are never looked up, so only
    // l_shipping_time is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
