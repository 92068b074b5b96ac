/*
 * Binds item_cart_promotion_header: a FrameLayout root holding an AppCompat image view and an
 * AppCompat title text view. inflate builds the layout detached, attaches it only on request, and
 * hands the root to bind. bind finds each child and throws on the first one missing, so callers
 * get either a complete binding or an exception.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCartPromotionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemCartPromotionHeaderPercentImage;

  @NonNull
  public final AppCompatTextView itemCartPromotionHeaderTitle;

  private ItemCartPromotionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemCartPromotionHeaderPercentImage,
      @NonNull AppCompatTextView itemCartPromotionHeaderTitle) {
    this.rootView = rootView;
    this.itemCartPromotionHeaderPercentImage = itemCartPromotionHeaderPercentImage;
    this.itemCartPromotionHeaderTitle = itemCartPromotionHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent serves only to build layout
    // params. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_cart_promotion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPromotionHeaderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The image is checked before the title. If both are absent, only the image id is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.item_cart_promotion_header_percent_image;
      AppCompatImageView itemCartPromotionHeaderPercentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCartPromotionHeaderPercentImage == null) {
        break missingId;
      }

      id = R.id.item_cart_promotion_header_title;
      AppCompatTextView itemCartPromotionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartPromotionHeaderTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemCartPromotionHeaderBinding((FrameLayout) rootView,
          itemCartPromotionHeaderPercentImage, itemCartPromotionHeaderTitle);
    }
    // getResourceName gives the package:type/entry form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
