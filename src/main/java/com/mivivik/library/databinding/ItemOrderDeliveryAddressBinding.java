/*
 * Gives typed access to the views of the item_order_delivery_address layout: a LinearLayout root
 * holding a divider view, a distance text inside its own LinearLayout wrapper, an extra text and
 * three address line texts. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by ID in a fixed order and calls the private constructor only when all
 * seven are found. The fields are final and set once, so an instance stays tied to the one tree it
 * was bound to.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is
 * therefore non-null on any instance a caller holds.
 */
public final class ItemOrderDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemOrderDeliveryAddressBottomDivider;

  @NonNull
  public final TextView itemOrderDeliveryAddressDistance;

  @NonNull
  public final LinearLayout itemOrderDeliveryAddressDistanceWrapper;

  @NonNull
  public final TextView itemOrderDeliveryAddressExtra;

  /**
   * Declared as AppCompatTextView, unlike the other line texts; if the view with this ID in the
   * layout is a different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView itemOrderDeliveryAddressLine1;

  @NonNull
  public final TextView itemOrderDeliveryAddressLine2;

  @NonNull
  public final TextView itemOrderDeliveryAddressLine3;

  private ItemOrderDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull View itemOrderDeliveryAddressBottomDivider,
      @NonNull TextView itemOrderDeliveryAddressDistance,
      @NonNull LinearLayout itemOrderDeliveryAddressDistanceWrapper,
      @NonNull TextView itemOrderDeliveryAddressExtra,
      @NonNull AppCompatTextView itemOrderDeliveryAddressLine1,
      @NonNull TextView itemOrderDeliveryAddressLine2, @NonNull TextView itemOrderDeliveryAddressLine3) {
    this.rootView = rootView;
    this.itemOrderDeliveryAddressBottomDivider = itemOrderDeliveryAddressBottomDivider;
    this.itemOrderDeliveryAddressDistance = itemOrderDeliveryAddressDistance;
    this.itemOrderDeliveryAddressDistanceWrapper = itemOrderDeliveryAddressDistanceWrapper;
    this.itemOrderDeliveryAddressExtra = itemOrderDeliveryAddressExtra;
    this.itemOrderDeliveryAddressLine1 = itemOrderDeliveryAddressLine1;
    this.itemOrderDeliveryAddressLine2 = itemOrderDeliveryAddressLine2;
    this.itemOrderDeliveryAddressLine3 = itemOrderDeliveryAddressLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_order_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup breaks out of this block on its first miss, so later IDs are not looked up and
    // id still holds the one that failed; for example, if only the distance text is absent, the
    // divider is found, id equals item_order_delivery_address_distance, and the exception names
    // that ID.
    missingId: {
      id = R.id.item_order_delivery_address_bottom_divider;
      View itemOrderDeliveryAddressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressBottomDivider == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_distance;
      TextView itemOrderDeliveryAddressDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressDistance == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_distance_wrapper;
      LinearLayout itemOrderDeliveryAddressDistanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressDistanceWrapper == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_extra;
      TextView itemOrderDeliveryAddressExtra = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressExtra == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_line_1;
      AppCompatTextView itemOrderDeliveryAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressLine1 == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_line_2;
      TextView itemOrderDeliveryAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressLine2 == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_line_3;
      TextView itemOrderDeliveryAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressLine3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even though all seven
      // children were found.
      return new ItemOrderDeliveryAddressBinding((LinearLayout) rootView,
          itemOrderDeliveryAddressBottomDivider, itemOrderDeliveryAddressDistance,
          itemOrderDeliveryAddressDistanceWrapper, itemOrderDeliveryAddressExtra,
          itemOrderDeliveryAddressLine1, itemOrderDeliveryAddressLine2,
          itemOrderDeliveryAddressLine3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
