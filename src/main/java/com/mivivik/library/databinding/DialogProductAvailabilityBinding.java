/*
 * Binds the views of the product availability dialog layout to typed final fields: a FrameLayout
 * root holding product image, name and price views, a SearchView, a shop RecyclerView, several
 * headers and clickable containers, and a FrameLayout named progressBar. inflate builds the tree
 * from R.layout.dialog_product_availability and passes its root to bind. bind looks up all
 * seventeen required ids in declaration order and throws on the first that is absent, so a
 * returned binding has no null fields. The class keeps no other state and attaches no listeners;
 * callers work with the fields directly.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.SearchView;
import com.mivivik.library.R;

public final class DialogProductAvailabilityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A Guideline draws nothing, yet it is required like any other view here, so removing its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVertical04;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView noShops;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceHeader;

  /**
   * Declared as FrameLayout, so the element with id progress_bar must be a FrameLayout or a
   * subclass or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final LinearLayout searchShop;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView shopsHeader;

  @NonNull
  public final RecyclerView shopsRecycler;

  @NonNull
  public final ImageView showHours;

  @NonNull
  public final LinearLayout showMore;

  /**
   * Private, so instances come only from bind once all seventeen references are known to be
   * non-null.
   */
  private DialogProductAvailabilityBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull Guideline guidelineVertical04, @NonNull TextView header, @NonNull TextView noShops,
      @NonNull ImageView productImg, @NonNull ConstraintLayout productInfoContainer,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productPriceHeader, @NonNull FrameLayout progressBar,
      @NonNull SearchView searchInput, @NonNull LinearLayout searchShop, @NonNull View separator,
      @NonNull TextView shopsHeader, @NonNull RecyclerView shopsRecycler,
      @NonNull ImageView showHours, @NonNull LinearLayout showMore) {
    this.rootView = rootView;
    this.close = close;
    this.guidelineVertical04 = guidelineVertical04;
    this.header = header;
    this.noShops = noShops;
    this.productImg = productImg;
    this.productInfoContainer = productInfoContainer;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceHeader = productPriceHeader;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.searchShop = searchShop;
    this.separator = separator;
    this.shopsHeader = shopsHeader;
    this.shopsRecycler = shopsRecycler;
    this.showHours = showHours;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: with true the inflater would return the
    // parent instead of the layout's root, and bind's FrameLayout cast would fail. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_product_availability, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductAvailabilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: in a layout missing only search_shop, the first eleven lookups succeed and the
    // twelfth breaks with id equal to R.id.search_shop; separator and the later ids are never
    // looked up.
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so a view with a matching id but incompatible class throws
      // ClassCastException here rather than returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_04;
      Guideline guidelineVertical04 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical04 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_shops;
      TextView noShops = ViewBindings.findChildViewById(rootView, id);
      if (noShops == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_info_container;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_header;
      TextView productPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (productPriceHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      SearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_shop;
      LinearLayout searchShop = ViewBindings.findChildViewById(rootView, id);
      if (searchShop == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shops_header;
      TextView shopsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shopsHeader == null) {
        break missingId;
      }

      id = R.id.shops_recycler;
      RecyclerView shopsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecycler == null) {
        break missingId;
      }

      id = R.id.show_hours;
      ImageView showHours = ViewBindings.findChildViewById(rootView, id);
      if (showHours == null) {
        break missingId;
      }

      id = R.id.show_more;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the inflated root itself to
      // be a FrameLayout or a subclass.
      return new DialogProductAvailabilityBinding((FrameLayout) rootView, close,
          guidelineVertical04, header, noShops, productImg, productInfoContainer, productName,
          productPrice, productPriceHeader, progressBar, searchInput, searchShop, separator,
          shopsHeader, shopsRecycler, showHours, showMore);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
