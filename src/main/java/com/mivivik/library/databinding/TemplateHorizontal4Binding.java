/*
 * Holds typed references to the template_horizontal_4 layout: a FrameLayout root with a category
 * label, an image, a title label and five AutoResizeTextView children (l_price, l_price_old,
 * lowest_price_text, lowest_price_value, omnibus_percentage_dif). Both inflate overloads feed the
 * new tree into bind, which resolves all eight children one by one and only constructs the holder
 * when none is absent. Callers then read the public final fields; the holder stores views only and
 * sets no text itself.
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
import com.mivivik.library.Utility.AutoResizeTextView;

public final class TemplateHorizontal4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  /**
   * These fields are typed as the project's AutoResizeTextView, so the layout must declare that
   * class for these ids or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView lPrice;

  @NonNull
  public final AutoResizeTextView lPriceOld;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final AutoResizeTextView lowestPriceText;

  @NonNull
  public final AutoResizeTextView lowestPriceValue;

  @NonNull
  public final AutoResizeTextView omnibusPercentageDif;

  /**
   * Arguments follow the same order as the lookups in bind; keep the two in step when a view is
   * added or removed.
   */
  private TemplateHorizontal4Binding(@NonNull FrameLayout rootView, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull AutoResizeTextView lPrice,
      @NonNull AutoResizeTextView lPriceOld, @NonNull TextView lTitle,
      @NonNull AutoResizeTextView lowestPriceText, @NonNull AutoResizeTextView lowestPriceValue,
      @NonNull AutoResizeTextView omnibusPercentageDif) {
    this.rootView = rootView;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lTitle = lTitle;
    this.lowestPriceText = lowestPriceText;
    this.lowestPriceValue = lowestPriceValue;
    this.omnibusPercentageDif = omnibusPercentageDif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attach false yields a root without parent layout params; a true flag then
    // calls addView on the parent.
    View root = inflater.inflate(R.layout.template_horizontal_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal4Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Example: with l_category and l_image present but l_price missing, the third check breaks out
    // while id equals R.id.l_price, so the message ends in l_price and the five later views are
    // never searched.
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
      AutoResizeTextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      AutoResizeTextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.lowest_price_text;
      AutoResizeTextView lowestPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceText == null) {
        break missingId;
      }

      id = R.id.lowest_price_value;
      AutoResizeTextView lowestPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceValue == null) {
        break missingId;
      }

      id = R.id.omnibus_percentage_dif;
      AutoResizeTextView omnibusPercentageDif = ViewBindings.findChildViewById(rootView, id);
      if (omnibusPercentageDif == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root is cast to FrameLayout.
      return new TemplateHorizontal4Binding((FrameLayout) rootView, lCategory, lImage, lPrice,
          lPriceOld, lTitle, lowestPriceText, lowestPriceValue, omnibusPercentageDif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
