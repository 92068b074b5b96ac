/*
 * Binds the item_basket_product layout, a LinearLayoutCompat root that holds the image, name,
 * color and size rows, the old and new prices, the quantity controls, the availability panels,
 * dividers, promotion text, a RecyclerView and the delete and wish-list containers. As in the
 * other bindings, inflate produces a detached root, adds it to the parent only on request, and
 * always passes it to bind. bind resolves twenty-nine children by id one after another and takes
 * the root by a cast. It then builds the instance in a single constructor call. A missing child
 * stops the chain and is reported by name, so either every public field is set or no instance
 * exists.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBasketProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView itemBasketConfigurableList;

  /**
   * This is a LinearLayout rather than a button, so a click listener or visibility change set here
   * covers everything inside the container.
   */
  @NonNull
  public final LinearLayout itemBasketDelete;

  @NonNull
  public final AppCompatImageView itemBasketImage;

  @NonNull
  public final LinearLayoutCompat itemBasketItemButtonsContainer;

  @NonNull
  public final RelativeLayout itemBasketMainContainer;

  @NonNull
  public final LinearLayout itemBasketPricesContainer;

  @NonNull
  public final RelativeLayout itemBasketProductAddToWishList;

  /**
   * The available and not-available views are separate and of different classes, and bind requires
   * both to exist whichever one is shown.
   */
  @NonNull
  public final LinearLayoutCompat itemBasketProductAvailableLayout;

  @NonNull
  public final TextView itemBasketProductAvailableText;

  @NonNull
  public final TextView itemBasketProductColor;

  @NonNull
  public final LinearLayoutCompat itemBasketProductColorLabelWithValue;

  @NonNull
  public final LinearLayout itemBasketProductDeliveryContainer;

  /**
   * The three product dividers and itemBasketProductPromotionDividerBottom are plain View, so a
   * view of any class with their ids passes bind.
   */
  @NonNull
  public final View itemBasketProductDividerBottom;

  @NonNull
  public final View itemBasketProductDividerLeft;

  @NonNull
  public final View itemBasketProductDividerRight;

  @NonNull
  public final TextView itemBasketProductName;

  @NonNull
  public final TextView itemBasketProductNewPrice;

  @NonNull
  public final FrameLayout itemBasketProductNotAvailableLayout;

  @NonNull
  public final TextView itemBasketProductOldPrice;

  @NonNull
  public final View itemBasketProductPromotionDividerBottom;

  @NonNull
  public final TextView itemBasketProductSize;

  @NonNull
  public final LinearLayoutCompat itemBasketProductSizeLabelWithValue;

  @NonNull
  public final TextView itemBasketPromotionInfo;

  @NonNull
  public final TextView itemBasketQuantity;

  /**
   * The FrameLayout and the TextView below are separate fields, so the frame's visibility and the
   * text can be changed independently.
   */
  @NonNull
  public final FrameLayout itemBasketQuantityReducedToAvailableValueLayout;

  @NonNull
  public final TextView itemBasketQuantityReducedToAvailableValueTextView;

  @NonNull
  public final TextView itemBasketQuantityTitle;

  @NonNull
  public final LinearLayout itemBasketQuantityView;

  /**
   * Not found by id: it is the root itself, so hiding it hides the whole row, and it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat itemBasketRootLayout;

  /**
   * Must be an AppCompatImageView or a subclass; its id is checked last in bind, after the root
   * cast.
   */
  @NonNull
  public final AppCompatImageView lHeart;

  /**
   * Private, so instances come only from bind, which passes a looked-up, non-null value for every
   * parameter.
   */
  private ItemBasketProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView itemBasketConfigurableList, @NonNull LinearLayout itemBasketDelete,
      @NonNull AppCompatImageView itemBasketImage,
      @NonNull LinearLayoutCompat itemBasketItemButtonsContainer,
      @NonNull RelativeLayout itemBasketMainContainer,
      @NonNull LinearLayout itemBasketPricesContainer,
      @NonNull RelativeLayout itemBasketProductAddToWishList,
      @NonNull LinearLayoutCompat itemBasketProductAvailableLayout,
      @NonNull TextView itemBasketProductAvailableText, @NonNull TextView itemBasketProductColor,
      @NonNull LinearLayoutCompat itemBasketProductColorLabelWithValue,
      @NonNull LinearLayout itemBasketProductDeliveryContainer,
      @NonNull View itemBasketProductDividerBottom, @NonNull View itemBasketProductDividerLeft,
      @NonNull View itemBasketProductDividerRight, @NonNull TextView itemBasketProductName,
      @NonNull TextView itemBasketProductNewPrice,
      @NonNull FrameLayout itemBasketProductNotAvailableLayout,
      @NonNull TextView itemBasketProductOldPrice,
      @NonNull View itemBasketProductPromotionDividerBottom,
      @NonNull TextView itemBasketProductSize,
      @NonNull LinearLayoutCompat itemBasketProductSizeLabelWithValue,
      @NonNull TextView itemBasketPromotionInfo, @NonNull TextView itemBasketQuantity,
      @NonNull FrameLayout itemBasketQuantityReducedToAvailableValueLayout,
      @NonNull TextView itemBasketQuantityReducedToAvailableValueTextView,
      @NonNull TextView itemBasketQuantityTitle, @NonNull LinearLayout itemBasketQuantityView,
      @NonNull LinearLayoutCompat itemBasketRootLayout, @NonNull AppCompatImageView lHeart) {
    // Every field is final and set once here, so a binding stays tied to the views of the root it
    // was built from.
    this.rootView = rootView;
    this.itemBasketConfigurableList = itemBasketConfigurableList;
    this.itemBasketDelete = itemBasketDelete;
    this.itemBasketImage = itemBasketImage;
    this.itemBasketItemButtonsContainer = itemBasketItemButtonsContainer;
    this.itemBasketMainContainer = itemBasketMainContainer;
    this.itemBasketPricesContainer = itemBasketPricesContainer;
    this.itemBasketProductAddToWishList = itemBasketProductAddToWishList;
    this.itemBasketProductAvailableLayout = itemBasketProductAvailableLayout;
    this.itemBasketProductAvailableText = itemBasketProductAvailableText;
    this.itemBasketProductColor = itemBasketProductColor;
    this.itemBasketProductColorLabelWithValue = itemBasketProductColorLabelWithValue;
    this.itemBasketProductDeliveryContainer = itemBasketProductDeliveryContainer;
    this.itemBasketProductDividerBottom = itemBasketProductDividerBottom;
    this.itemBasketProductDividerLeft = itemBasketProductDividerLeft;
    this.itemBasketProductDividerRight = itemBasketProductDividerRight;
    this.itemBasketProductName = itemBasketProductName;
    this.itemBasketProductNewPrice = itemBasketProductNewPrice;
    this.itemBasketProductNotAvailableLayout = itemBasketProductNotAvailableLayout;
    this.itemBasketProductOldPrice = itemBasketProductOldPrice;
    this.itemBasketProductPromotionDividerBottom = itemBasketProductPromotionDividerBottom;
    this.itemBasketProductSize = itemBasketProductSize;
    this.itemBasketProductSizeLabelWithValue = itemBasketProductSizeLabelWithValue;
    this.itemBasketPromotionInfo = itemBasketPromotionInfo;
    this.itemBasketQuantity = itemBasketQuantity;
    this.itemBasketQuantityReducedToAvailableValueLayout = itemBasketQuantityReducedToAvailableValueLayout;
    this.itemBasketQuantityReducedToAvailableValueTextView = itemBasketQuantityReducedToAvailableValueTextView;
    this.itemBasketQuantityTitle = itemBasketQuantityTitle;
    this.itemBasketQuantityView = itemBasketQuantityView;
    this.itemBasketRootLayout = itemBasketRootLayout;
    this.lHeart = lHeart;
  }

  /**
   * Use this view to add to a parent when inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params without attaching the
    // root; attachToParent as true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_basket_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only place the children are checked, so inflate fails in the same way as bind
    // when the layout lacks a child.
    return bind(root);
  }

  @NonNull
  public static ItemBasketProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the child that failed; the
    // block ends in a return, so control reaches the throw only through a break.
    missingId: {
      // Lookups run in alphabetical order of the ids, and that order decides which id is reported:
      // if item_basket_delete and l_heart were both absent, the message would name
      // item_basket_delete.
      id = R.id.item_basket_configurable_list;
      // The generic result is cast to the declared type when it is assigned, so a view with this
      // id but another class ends in ClassCastException, not the missing-view message.
      RecyclerView itemBasketConfigurableList = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketConfigurableList == null) {
        break missingId;
      }

      id = R.id.item_basket_delete;
      LinearLayout itemBasketDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDelete == null) {
        break missingId;
      }

      id = R.id.item_basket_image;
      // The view found under this id must be an AppCompatImageView or a subclass, or the cast on
      // assignment fails.
      AppCompatImageView itemBasketImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketImage == null) {
        break missingId;
      }

      id = R.id.item_basket_item_buttons_container;
      LinearLayoutCompat itemBasketItemButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketItemButtonsContainer == null) {
        break missingId;
      }

      id = R.id.item_basket_main_container;
      RelativeLayout itemBasketMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketMainContainer == null) {
        break missingId;
      }

      id = R.id.item_basket_prices_container;
      LinearLayout itemBasketPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketPricesContainer == null) {
        break missingId;
      }

      id = R.id.item_basket_product_add_to_wish_list;
      RelativeLayout itemBasketProductAddToWishList = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductAddToWishList == null) {
        break missingId;
      }

      id = R.id.item_basket_product_available_layout;
      LinearLayoutCompat itemBasketProductAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductAvailableLayout == null) {
        break missingId;
      }

      id = R.id.item_basket_product_available_text;
      TextView itemBasketProductAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductAvailableText == null) {
        break missingId;
      }

      id = R.id.item_basket_product_color;
      TextView itemBasketProductColor = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductColor == null) {
        break missingId;
      }

      id = R.id.item_basket_product_color_label_with_value;
      LinearLayoutCompat itemBasketProductColorLabelWithValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductColorLabelWithValue == null) {
        break missingId;
      }

      id = R.id.item_basket_product_delivery_container;
      LinearLayout itemBasketProductDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.item_basket_product_divider_bottom;
      View itemBasketProductDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductDividerBottom == null) {
        break missingId;
      }

      id = R.id.item_basket_product_divider_left;
      View itemBasketProductDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductDividerLeft == null) {
        break missingId;
      }

      id = R.id.item_basket_product_divider_right;
      View itemBasketProductDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductDividerRight == null) {
        break missingId;
      }

      id = R.id.item_basket_product_name;
      TextView itemBasketProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductName == null) {
        break missingId;
      }

      id = R.id.item_basket_product_new_price;
      TextView itemBasketProductNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductNewPrice == null) {
        break missingId;
      }

      id = R.id.item_basket_product_not_available_layout;
      FrameLayout itemBasketProductNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductNotAvailableLayout == null) {
        break missingId;
      }

      id = R.id.item_basket_product_old_price;
      TextView itemBasketProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductOldPrice == null) {
        break missingId;
      }

      id = R.id.item_basket_product_promotion_divider_bottom;
      View itemBasketProductPromotionDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductPromotionDividerBottom == null) {
        break missingId;
      }

      id = R.id.item_basket_product_size;
      TextView itemBasketProductSize = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductSize == null) {
        break missingId;
      }

      id = R.id.item_basket_product_size_label_with_value;
      LinearLayoutCompat itemBasketProductSizeLabelWithValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductSizeLabelWithValue == null) {
        break missingId;
      }

      id = R.id.item_basket_promotion_info;
      TextView itemBasketPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketPromotionInfo == null) {
        break missingId;
      }

      id = R.id.item_basket_quantity;
      TextView itemBasketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketQuantity == null) {
        break missingId;
      }

      // Both views are looked up from rootView directly; findChildViewById searches the whole
      // subtree under rootView, so nesting one inside the other does not change the lookup.
      id = R.id.item_basket_quantity_reduced_to_available_value_layout;
      FrameLayout itemBasketQuantityReducedToAvailableValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketQuantityReducedToAvailableValueLayout == null) {
        break missingId;
      }

      id = R.id.item_basket_quantity_reduced_to_available_value_text_view;
      TextView itemBasketQuantityReducedToAvailableValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketQuantityReducedToAvailableValueTextView == null) {
        break missingId;
      }

      id = R.id.item_basket_quantity_title;
      TextView itemBasketQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketQuantityTitle == null) {
        break missingId;
      }

      id = R.id.item_basket_quantity_view;
      LinearLayout itemBasketQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketQuantityView == null) {
        break missingId;
      }

      // Taken by a cast rather than by id, because findChildViewById searches only below rootView;
      // a root of any other class throws ClassCastException here, before l_heart is checked.
      LinearLayoutCompat itemBasketRootLayout = (LinearLayoutCompat) rootView;

      id = R.id.l_heart;
      AppCompatImageView lHeart = ViewBindings.findChildViewById(rootView, id);
      if (lHeart == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so two swapped TextViews would still
      // compile; their order here must match the constructor's parameter list exactly.
      return new ItemBasketProductBinding((LinearLayoutCompat) rootView, itemBasketConfigurableList,
          itemBasketDelete, itemBasketImage, itemBasketItemButtonsContainer,
          itemBasketMainContainer, itemBasketPricesContainer, itemBasketProductAddToWishList,
          itemBasketProductAvailableLayout, itemBasketProductAvailableText,
          itemBasketProductColor, itemBasketProductColorLabelWithValue,
          itemBasketProductDeliveryContainer, itemBasketProductDividerBottom,
          itemBasketProductDividerLeft, itemBasketProductDividerRight, itemBasketProductName,
          itemBasketProductNewPrice, itemBasketProductNotAvailableLayout,
          itemBasketProductOldPrice, itemBasketProductPromotionDividerBottom,
          itemBasketProductSize, itemBasketProductSizeLabelWithValue, itemBasketPromotionInfo,
          itemBasketQuantity, itemBasketQuantityReducedToAvailableValueLayout,
          itemBasketQuantityReducedToAvailableValueTextView, itemBasketQuantityTitle,
          itemBasketQuantityView, itemBasketRootLayout, lHeart);
    }
    // getResourceName gives the full package:type/entry name of the failing id; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example id/l_heart when lHeart is the only missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
