/*
 * Holds typed references to the template_horizontal_6 layout: a LinearLayout root holding
 * category, title, price and old price labels plus an image. Inflation always ends in bind, which
 * searches below the root for each of the five ids in order and stops at the first one not found.
 * Only a complete set of views yields a holder; the holder itself sets no content.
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

public final class TemplateHorizontal6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Parameter order matches the order of lookups in bind, and each argument is stored in a public
   * final field.
   */
  private TemplateHorizontal6Binding(@NonNull LinearLayout rootView, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached and the caller decides where it
    // goes; true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.template_horizontal_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal6Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Example: if l_price_old is the only missing id, the first three checks pass, the fourth
    // breaks with id at R.id.l_price_old, and l_title is never looked up.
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

      return new TemplateHorizontal6Binding((LinearLayout) rootView, lCategory, lImage, lPrice,
          lPriceOld, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
