/*
 * Holds typed references to the template_last_seen_default layout: a FrameLayout root with
 * category, title, price and old price labels plus an image. The inflate overloads build the tree
 * and delegate to bind, which looks up the five children in a fixed order and stops at the first
 * one not found. A holder exists only when every child resolved, so callers can use its fields
 * without null checks.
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

import com.mivivik.library.R;

public final class TemplateLastSeenDefaultBinding implements ViewBinding {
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

  /**
   * Arguments arrive in lookup order from bind and are stored unchanged in the final fields.
   */
  private TemplateLastSeenDefaultBinding(@NonNull FrameLayout rootView, @NonNull TextView lCategory,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLastSeenDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLastSeenDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from it; the addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.template_last_seen_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLastSeenDefaultBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Example: a layout missing l_image passes the l_category check, then breaks with id at
    // R.id.l_image; the price and title ids are not searched.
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

      return new TemplateLastSeenDefaultBinding((FrameLayout) rootView, lCategory, lImage, lPrice,
          lPriceOld, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
