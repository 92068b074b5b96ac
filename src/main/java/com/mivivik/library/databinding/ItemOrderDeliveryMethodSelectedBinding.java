/*
 * Gives typed access to the views of the item_order_delivery_method_selected layout: a
 * RelativeLayout root, an inner RelativeLayout with ID content, two AutoResizeTextViews, a divider
 * view, a price text and an ImageView. Both inflate overloads build the tree and pass its root to
 * bind, which finds the six children by ID in order and calls the private constructor only once
 * all are present. It reuses the delivery, divider and price IDs that
 * ItemOrderDeliveryMethodBinding also looks up.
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

public final class ItemOrderDeliveryMethodSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.content, the first ID bind checks, so a layout lacking it fails before any
   * other lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AutoResizeTextView itemDeliveryShopItemDelivery;

  @NonNull
  public final View itemDeliveryShopItemDivider;

  @NonNull
  public final TextView itemDeliveryShopItemPrice;

  /**
   * An ImageView; a view of another class under this ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView itemSelectedDeliveryChannelCancel;

  @NonNull
  public final AutoResizeTextView itemSelectedDeliveryChannelChannelName;

  private ItemOrderDeliveryMethodSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AutoResizeTextView itemDeliveryShopItemDelivery,
      @NonNull View itemDeliveryShopItemDivider, @NonNull TextView itemDeliveryShopItemPrice,
      @NonNull ImageView itemSelectedDeliveryChannelCancel,
      @NonNull AutoResizeTextView itemSelectedDeliveryChannelChannelName) {
    this.rootView = rootView;
    this.content = content;
    this.itemDeliveryShopItemDelivery = itemDeliveryShopItemDelivery;
    this.itemDeliveryShopItemDivider = itemDeliveryShopItemDivider;
    this.itemDeliveryShopItemPrice = itemDeliveryShopItemPrice;
    this.itemSelectedDeliveryChannelCancel = itemSelectedDeliveryChannelCancel;
    this.itemSelectedDeliveryChannelChannelName = itemSelectedDeliveryChannelChannelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryMethodSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryMethodSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent, when non-null, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_order_delivery_method_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryMethodSelectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The first null lookup breaks out with id naming it; e.g. if the price text is missing,
    // content, delivery and divider were found, and the exception names
    // item_delivery_shop_item_price.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.item_delivery_shop_item_price;
      TextView itemDeliveryShopItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemPrice == null) {
        break missingId;
      }

      id = R.id.item_selected_delivery_channel_cancel;
      ImageView itemSelectedDeliveryChannelCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedDeliveryChannelCancel == null) {
        break missingId;
      }

      id = R.id.item_selected_delivery_channel_channel_name;
      AutoResizeTextView itemSelectedDeliveryChannelChannelName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedDeliveryChannelChannelName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new ItemOrderDeliveryMethodSelectedBinding((RelativeLayout) rootView, content,
          itemDeliveryShopItemDelivery, itemDeliveryShopItemDivider, itemDeliveryShopItemPrice,
          itemSelectedDeliveryChannelCancel, itemSelectedDeliveryChannelChannelName);
    }
    // Reached only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
