/*
 * Gives typed access to the views of the item_order_delivery_method layout: a RelativeLayout root
 * with an inner RelativeLayout, an AutoResizeTextView, a divider view, an ImageView and name and
 * price texts. Either inflate overload builds the tree and hands its root to bind, which resolves
 * the six children by ID in order and constructs the instance only if none is missing. The
 * delivery, divider and price IDs are also looked up by ItemOrderDeliveryMethodSelectedBinding, so
 * renaming one affects both classes.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ItemOrderDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's AutoResizeTextView; the layout's view with this ID must be that class
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AutoResizeTextView itemDeliveryShopItemDelivery;

  @NonNull
  public final View itemDeliveryShopItemDivider;

  @NonNull
  public final ImageView itemDeliveryShopItemImage;

  @NonNull
  public final TextView itemDeliveryShopItemName;

  @NonNull
  public final TextView itemDeliveryShopItemPrice;

  /**
   * A RelativeLayout child separate from rootView; getRoot returns the outer one, not this.
   */
  @NonNull
  public final RelativeLayout itemOrderDeliveryMethodContent;

  private ItemOrderDeliveryMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoResizeTextView itemDeliveryShopItemDelivery,
      @NonNull View itemDeliveryShopItemDivider, @NonNull ImageView itemDeliveryShopItemImage,
      @NonNull TextView itemDeliveryShopItemName, @NonNull TextView itemDeliveryShopItemPrice,
      @NonNull RelativeLayout itemOrderDeliveryMethodContent) {
    this.rootView = rootView;
    this.itemDeliveryShopItemDelivery = itemDeliveryShopItemDelivery;
    this.itemDeliveryShopItemDivider = itemDeliveryShopItemDivider;
    this.itemDeliveryShopItemImage = itemDeliveryShopItemImage;
    this.itemDeliveryShopItemName = itemDeliveryShopItemName;
    this.itemDeliveryShopItemPrice = itemDeliveryShopItemPrice;
    this.itemOrderDeliveryMethodContent = itemOrderDeliveryMethodContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.item_order_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryMethodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first miss; for example, with no image in the
    // layout, the delivery text and divider are found, id is item_delivery_shop_item_image, and
    // that name is thrown.
    missingId: {
      id = R.id.item_delivery_shop_item_delivery;
      AutoResizeTextView itemDeliveryShopItemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemDelivery == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_divider;
      View itemDeliveryShopItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemDivider == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_image;
      ImageView itemDeliveryShopItemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemImage == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_name;
      TextView itemDeliveryShopItemName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemName == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_price;
      TextView itemDeliveryShopItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemPrice == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_method_content;
      RelativeLayout itemOrderDeliveryMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryMethodContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemOrderDeliveryMethodBinding((RelativeLayout) rootView,
          itemDeliveryShopItemDelivery, itemDeliveryShopItemDivider, itemDeliveryShopItemImage,
          itemDeliveryShopItemName, itemDeliveryShopItemPrice, itemOrderDeliveryMethodContent);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
