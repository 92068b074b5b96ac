/*
 * Gives typed access to the views of the item_order_delivery_addresses layout, whose root is a
 * ConstraintLayout holding two AppCompatButtons, an arrow text within a LinearLayoutCompat
 * wrapper, a header text and a RecyclerView. The inflate overloads build the tree and pass its
 * root to bind, which looks up all six children by ID in turn and only then calls the private
 * constructor. The first ID not found ends the search and is reported in a NullPointerException.
 * Callers then use the final fields and getRoot, which returns the same ConstraintLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton itemOrderDeliveryAddressesAddNew;

  @NonNull
  public final TextView itemOrderDeliveryAddressesArrow;

  @NonNull
  public final LinearLayoutCompat itemOrderDeliveryAddressesArrowWrapper;

  @NonNull
  public final TextView itemOrderDeliveryAddressesHeader;

  /**
   * Only found here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView itemOrderDeliveryAddressesRecycler;

  @NonNull
  public final AppCompatButton itemOrderDeliveryAddressesUseAddress;

  private ItemOrderDeliveryAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton itemOrderDeliveryAddressesAddNew,
      @NonNull TextView itemOrderDeliveryAddressesArrow,
      @NonNull LinearLayoutCompat itemOrderDeliveryAddressesArrowWrapper,
      @NonNull TextView itemOrderDeliveryAddressesHeader,
      @NonNull RecyclerView itemOrderDeliveryAddressesRecycler,
      @NonNull AppCompatButton itemOrderDeliveryAddressesUseAddress) {
    this.rootView = rootView;
    this.itemOrderDeliveryAddressesAddNew = itemOrderDeliveryAddressesAddNew;
    this.itemOrderDeliveryAddressesArrow = itemOrderDeliveryAddressesArrow;
    this.itemOrderDeliveryAddressesArrowWrapper = itemOrderDeliveryAddressesArrowWrapper;
    this.itemOrderDeliveryAddressesHeader = itemOrderDeliveryAddressesHeader;
    this.itemOrderDeliveryAddressesRecycler = itemOrderDeliveryAddressesRecycler;
    this.itemOrderDeliveryAddressesUseAddress = itemOrderDeliveryAddressesUseAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent, if given, still provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_order_delivery_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryAddressesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The six lookups share one exit: a null result breaks out with id still set to that lookup,
    // e.g. a layout lacking the header text leaves id at item_order_delivery_addresses_header
    // after the add-new button, arrow and arrow wrapper were found.
    missingId: {
      id = R.id.item_order_delivery_addresses_add_new;
      AppCompatButton itemOrderDeliveryAddressesAddNew = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesAddNew == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_addresses_arrow;
      TextView itemOrderDeliveryAddressesArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesArrow == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_addresses_arrow_wrapper;
      LinearLayoutCompat itemOrderDeliveryAddressesArrowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesArrowWrapper == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_addresses_header;
      TextView itemOrderDeliveryAddressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesHeader == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_addresses_recycler;
      RecyclerView itemOrderDeliveryAddressesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesRecycler == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_addresses_use_address;
      AppCompatButton itemOrderDeliveryAddressesUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressesUseAddress == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemOrderDeliveryAddressesBinding((ConstraintLayout) rootView,
          itemOrderDeliveryAddressesAddNew, itemOrderDeliveryAddressesArrow,
          itemOrderDeliveryAddressesArrowWrapper, itemOrderDeliveryAddressesHeader,
          itemOrderDeliveryAddressesRecycler, itemOrderDeliveryAddressesUseAddress);
    }
    // The resource name, not the raw integer, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
