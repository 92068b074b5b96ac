/*
 * Wraps an inflated row layout and exposes six child views as final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * item_selected_delivery_channel and hands it to bind. bind resolves each child by id in a fixed
 * order and only then calls the private constructor. A caller that already holds an inflated view
 * can call bind directly, and the root is kept privately for getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ItemSelectedDeliveryChannelBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's outermost element must be a
   * LinearLayoutCompat or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View itemDeliveryShopItemDivider;

  @NonNull
  public final AutoResizeTextView itemSelectedDeliveryChannelChannelName;

  @NonNull
  public final AppCompatButton itemSelectedDeliveryChannelFilterButton;

  @NonNull
  public final AppCompatImageView itemSelectedDeliveryChannelIsSelectedImageView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemSelectedDeliveryChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout content, @NonNull View itemDeliveryShopItemDivider,
      @NonNull AutoResizeTextView itemSelectedDeliveryChannelChannelName,
      @NonNull AppCompatButton itemSelectedDeliveryChannelFilterButton,
      @NonNull AppCompatImageView itemSelectedDeliveryChannelIsSelectedImageView,
      @NonNull LinearLayoutCompat linearLayoutCompat2) {
    this.rootView = rootView;
    this.content = content;
    this.itemDeliveryShopItemDivider = itemDeliveryShopItemDivider;
    this.itemSelectedDeliveryChannelChannelName = itemSelectedDeliveryChannelChannelName;
    this.itemSelectedDeliveryChannelFilterButton = itemSelectedDeliveryChannelFilterButton;
    this.itemSelectedDeliveryChannelIsSelectedImageView = itemSelectedDeliveryChannelIsSelectedImageView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDeliveryChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDeliveryChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than the parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_selected_delivery_channel, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDeliveryChannelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return below. For
    // example, if the channel name view is absent, the first two lookups succeed, id is left at
    // item_selected_delivery_channel_channel_name, and that name ends up in the exception.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_delivery_shop_item_divider;
      View itemDeliveryShopItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryShopItemDivider == null) {
        break missingId;
      }

      id = R.id.item_selected_delivery_channel_channel_name;
      AutoResizeTextView itemSelectedDeliveryChannelChannelName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedDeliveryChannelChannelName == null) {
        break missingId;
      }

      id = R.id.item_selected_delivery_channel_filter_button;
      AppCompatButton itemSelectedDeliveryChannelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedDeliveryChannelFilterButton == null) {
        break missingId;
      }

      id = R.id.item_selected_delivery_channel_is_selected_image_view;
      AppCompatImageView itemSelectedDeliveryChannelIsSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedDeliveryChannelIsSelectedImageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemSelectedDeliveryChannelBinding((LinearLayoutCompat) rootView, content,
          itemDeliveryShopItemDivider, itemSelectedDeliveryChannelChannelName,
          itemSelectedDeliveryChannelFilterButton, itemSelectedDeliveryChannelIsSelectedImageView,
          linearLayoutCompat2);
    }
    // Turns the numeric id into its full resource name for a readable message; this runs only
    // after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
