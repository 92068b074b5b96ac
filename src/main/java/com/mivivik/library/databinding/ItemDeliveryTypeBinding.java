/*
 * Binds the delivery type row R.layout.item_delivery_type, exposing price, realization days and
 * title text views. bind takes the root itself as the frameLayout container instead of searching
 * for it, then looks up the three text views by id. inflate inflates the layout, optionally adds
 * it to a parent and then calls bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes its cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView itemDeliveryChannelPrice;

  @NonNull
  public final TextView itemDeliveryChannelRealizationDays;

  @NonNull
  public final TextView itemDeliveryChannelTitle;

  private ItemDeliveryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull TextView itemDeliveryChannelPrice,
      @NonNull TextView itemDeliveryChannelRealizationDays,
      @NonNull TextView itemDeliveryChannelTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.itemDeliveryChannelPrice = itemDeliveryChannelPrice;
    this.itemDeliveryChannelRealizationDays = itemDeliveryChannelRealizationDays;
    this.itemDeliveryChannelTitle = itemDeliveryChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameLayout is the root view itself
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // This is the first assignment to id. The root cast above runs before it, so a root that is
      // not a ConstraintLayout throws ClassCastException before any id lookup, and never the
      // missing-view exception.
      id = R.id.item_delivery_channel_price;
      TextView itemDeliveryChannelPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelPrice == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_realization_days;
      TextView itemDeliveryChannelRealizationDays = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelRealizationDays == null) {
        break missingId;
      }

      id = R.id.item_delivery_channel_title;
      TextView itemDeliveryChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryChannelTitle == null) {
        break missingId;
      }

      // The same reference fills both the rootView and frameLayout parameters, so getRoot() and
      // frameLayout return one object.
      return new ItemDeliveryTypeBinding(frameLayout, frameLayout,
          itemDeliveryChannelPrice, itemDeliveryChannelRealizationDays, itemDeliveryChannelTitle);
    }
    // Only a break from one of the three lookups reaches this line, so id names the text view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
