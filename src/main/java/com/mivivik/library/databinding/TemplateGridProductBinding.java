/*
 * Holds typed references to the LinearLayout root of the template_grid_product layout and to
 * eleven views inside it: three TextViews, two ImageViews, five AutoResizeTextViews and a
 * ConstraintLayout. The inflate overloads inflate that layout and pass it to bind, which looks up
 * all eleven IDs in a fixed order and builds the object only when every one is found. Each field
 * is final and set once in the private constructor, so a binding stays tied to the views it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class TemplateGridProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final ImageView lImage1;

  @NonNull
  public final AutoResizeTextView lPrice;

  @NonNull
  public final AutoResizeTextView lPriceOld;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final AutoResizeTextView lowestPriceText;

  @NonNull
  public final AutoResizeTextView lowestPriceValue;

  @NonNull
  public final AutoResizeTextView omnibusPercentageDif;

  @NonNull
  public final ConstraintLayout pricesHolder;

  /**
   * Parameters are positional and several share a type, for example lowestPriceText,
   * lowestPriceValue and omnibusPercentageDif are all AutoResizeTextView, so a reordering that the
   * compiler accepts can still wire the wrong view to a field.
   */
  private TemplateGridProductBinding(@NonNull LinearLayout rootView, @NonNull TextView lAuthor,
      @NonNull ImageView lImage, @NonNull ImageView lImage1,
      @NonNull AutoResizeTextView lPrice, @NonNull AutoResizeTextView lPriceOld,
      @NonNull TextView lStarsText, @NonNull TextView lTitle,
      @NonNull AutoResizeTextView lowestPriceText, @NonNull AutoResizeTextView lowestPriceValue,
      @NonNull AutoResizeTextView omnibusPercentageDif, @NonNull ConstraintLayout pricesHolder) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lImage = lImage;
    this.lImage1 = lImage1;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lStarsText = lStarsText;
    this.lTitle = lTitle;
    this.lowestPriceText = lowestPriceText;
    this.lowestPriceValue = lowestPriceValue;
    this.omnibusPercentageDif = omnibusPercentageDif;
    this.pricesHolder = pricesHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGridProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller is responsible for placing
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGridProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root, not the parent, keeping the view
    // that bind casts and searches.
    View root = inflater.inflate(R.layout.template_grid_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGridProductBinding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view ID that was not found.
    int id;
    missingId: {
      // Lookups run from l_author through prices_holder in this order, so when several IDs are
      // missing the exception names the earliest.
      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      // l_image and l_image1 are distinct IDs; a layout having only one of them still fails here
      // or at the check above.
      id = R.id.l_image1;
      ImageView lImage1 = ViewBindings.findChildViewById(rootView, id);
      if (lImage1 == null) {
        break missingId;
      }

      id = R.id.l_price;
      // The assignment casts to AutoResizeTextView, so a plain TextView carrying ID l_price throws
      // ClassCastException rather than breaking out.
      AutoResizeTextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      AutoResizeTextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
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

      // Checked last, so a missing prices_holder is reported only after the ten lookups before it
      // succeed.
      id = R.id.prices_holder;
      ConstraintLayout pricesHolder = ViewBindings.findChildViewById(rootView, id);
      if (pricesHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even with all eleven
      // views found.
      return new TemplateGridProductBinding((LinearLayout) rootView, lAuthor, lImage, lImage1,
          lPrice, lPriceOld, lStarsText, lTitle, lowestPriceText, lowestPriceValue,
          omnibusPercentageDif, pricesHolder);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
