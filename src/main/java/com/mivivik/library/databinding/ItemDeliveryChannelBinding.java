/*
 * Wraps one delivery channel row, inflated from R.layout.item_delivery_channel, and exposes its
 * content container, two AutoResizeTextView labels, a price text, a selection image and a divider.
 * inflate creates the tree and optionally adds it to a parent, then defers to bind. bind resolves
 * six ids in order and either returns a complete binding or throws naming the first id it could
 * not find. Unlike most sibling bindings, the root here is a LinearLayoutCompat.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ItemDeliveryChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout found by id under the root. It is a separate object from rootView, which is
   * a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AutoResizeTextView itemDeliveryChannelChannelName;

  @NonNull
  public final AppCompatImageView itemDeliveryChannelIsSelectedImageView;

  @NonNull
  public final AppCompatTextView itemDeliveryChannelPrice;

  @NonNull
  public final AutoResizeTextView itemDeliveryChannelRealizationDays;

  /**
   * Typed only as View, so callers get just the base View API on it without casting.
   */
  @NonNull
  public final View itemDeliveryShopItemDivider;

  private ItemDeliveryChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout content,
      @NonNull AutoResizeTextView itemDeliveryChannelChannelName,
      @NonNull AppCompatImageView itemDeliveryChannelIsSelectedImageView,
      @NonNull AppCompatTextView itemDeliveryChannelPrice,
      @NonNull AutoResizeTextView itemDeliveryChannelRealizationDays,
      @NonNull View itemDeliveryShopItemDivider) {
    this.rootView = rootView;
    this.content = content;
    this.itemDeliveryChannelChannelName = itemDeliveryChannelChannelName;
    this.itemDeliveryChannelIsSelectedImageView = itemDeliveryChannelIsSelectedImageView;
    this.itemDeliveryChannelPrice = itemDeliveryChannelPrice;
    this.itemDeliveryChannelRealizationDays = itemDeliveryChannelRealizationDays;
    this.itemDeliveryShopItemDivider = itemDeliveryShopItemDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the inflater size the
    // root for that parent. The add is then done manually, and only if requested.
    View root = inflater.inflate(R.layout.item_delivery_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so the exception always names the earliest missing id.
      // If content is absent, none of the five later ids is checked.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_channel_name;
      AutoResizeTextView itemDeliveryChannelChannelName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelChannelName == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_is_selected_image_view;
      AppCompatImageView itemDeliveryChannelIsSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelIsSelectedImageView == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_price;
      AppCompatTextView itemDeliveryChannelPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelPrice == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_realization_days;
      AutoResizeTextView itemDeliveryChannelRealizationDays = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelRealizationDays == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_divider;
      View itemDeliveryShopItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, after all six lookups succeed. A wrongly
      // typed root is therefore reported only once every child has been found.
      return new ItemDeliveryChannelBinding((LinearLayoutCompat) rootView, content,
          itemDeliveryChannelChannelName, itemDeliveryChannelIsSelectedImageView,
          itemDeliveryChannelPrice, itemDeliveryChannelRealizationDays,
          itemDeliveryShopItemDivider);
    }
    // Reached only through a break, and every break follows an assignment to id, so id is always
    // set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
