/*
 * Holds typed references to the template_horizontal_cover_with_promo layout: a RelativeLayout root
 * with an image and an ArrowView from the library's custom view package. Inflation routes through
 * bind, which checks the image first and the ArrowView second, then builds the holder.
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

import com.mivivik.library.Custom.view.ArrowView;
import com.mivivik.library.R;

public final class TemplateHorizontalCoverWithPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lImage;

  /**
   * Declared as the custom ArrowView type, so the layout must use that class for l_promo_discount
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ArrowView lPromoDiscount;

  private TemplateHorizontalCoverWithPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lImage, @NonNull ArrowView lPromoDiscount) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lPromoDiscount = lPromoDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root; actual attachment waits for the
    // flag check.
    View root = inflater.inflate(R.layout.template_horizontal_cover_with_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      // Reached only after l_image was found; if l_promo_discount is missing, the message names it
      // rather than l_image.
      id = R.id.l_promo_discount;
      ArrowView lPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lPromoDiscount == null) {
        break missingId;
      }

      return new TemplateHorizontalCoverWithPromoBinding((RelativeLayout) rootView, lImage,
          lPromoDiscount);
    }
    // Runs only via a break, and id then holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
