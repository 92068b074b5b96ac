/*
 * Gives typed access to the views of the item_order_delivery_address_search layout: a LinearLayout
 * root with a LinearLayout child, a Button, an AppCompatEditText, a RecyclerView and two
 * LinearLayoutCompat containers. Either inflate overload builds the tree and passes its root to
 * bind. bind finds all six children by ID in turn and builds the instance through the private
 * constructor, or throws naming the first missing ID. Nothing here sets text, listeners or
 * adapters; the fields only expose the views for callers to configure.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDeliveryAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain LinearLayout, not a Button; if the view with this ID is a different class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemOrderDeliveryAddressSearchButton;

  @NonNull
  public final Button itemOrderDeliveryAddressSearchFindClosest;

  @NonNull
  public final AppCompatEditText itemOrderDeliveryAddressSearchInput;

  /**
   * Bound as found in the layout; bind sets no adapter or layout manager, so callers supply them
   * before it can show items.
   */
  @NonNull
  public final RecyclerView itemOrderDeliveryAddressSearchRecycler;

  @NonNull
  public final LinearLayoutCompat itemOrderDeliveryAddressSearchRecyclerWrapper;

  @NonNull
  public final LinearLayoutCompat itemOrderDeliveryAddressSearchSection;

  private ItemOrderDeliveryAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOrderDeliveryAddressSearchButton,
      @NonNull Button itemOrderDeliveryAddressSearchFindClosest,
      @NonNull AppCompatEditText itemOrderDeliveryAddressSearchInput,
      @NonNull RecyclerView itemOrderDeliveryAddressSearchRecycler,
      @NonNull LinearLayoutCompat itemOrderDeliveryAddressSearchRecyclerWrapper,
      @NonNull LinearLayoutCompat itemOrderDeliveryAddressSearchSection) {
    this.rootView = rootView;
    this.itemOrderDeliveryAddressSearchButton = itemOrderDeliveryAddressSearchButton;
    this.itemOrderDeliveryAddressSearchFindClosest = itemOrderDeliveryAddressSearchFindClosest;
    this.itemOrderDeliveryAddressSearchInput = itemOrderDeliveryAddressSearchInput;
    this.itemOrderDeliveryAddressSearchRecycler = itemOrderDeliveryAddressSearchRecycler;
    this.itemOrderDeliveryAddressSearchRecyclerWrapper = itemOrderDeliveryAddressSearchRecyclerWrapper;
    this.itemOrderDeliveryAddressSearchSection = itemOrderDeliveryAddressSearchSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_delivery_address_search, parent, false);
    // The root is added to the parent only when attaching is asked for; when false it stays
    // detached and the caller adds it where needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryAddressSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in declaration order and stop at the first null; e.g. if the input is missing,
    // the button and find-closest lookups have passed, id is
    // item_order_delivery_address_search_input and that name appears in the exception.
    missingId: {
      id = R.id.item_order_delivery_address_search_button;
      LinearLayout itemOrderDeliveryAddressSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchButton == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_search_find_closest;
      Button itemOrderDeliveryAddressSearchFindClosest = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchFindClosest == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_search_input;
      AppCompatEditText itemOrderDeliveryAddressSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchInput == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_search_recycler;
      RecyclerView itemOrderDeliveryAddressSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchRecycler == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_search_recycler_wrapper;
      LinearLayoutCompat itemOrderDeliveryAddressSearchRecyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchRecyclerWrapper == null) {
        break missingId;
      }

      id = R.id.item_order_delivery_address_search_section;
      LinearLayoutCompat itemOrderDeliveryAddressSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeliveryAddressSearchSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException here.
      return new ItemOrderDeliveryAddressSearchBinding((LinearLayout) rootView,
          itemOrderDeliveryAddressSearchButton, itemOrderDeliveryAddressSearchFindClosest,
          itemOrderDeliveryAddressSearchInput, itemOrderDeliveryAddressSearchRecycler,
          itemOrderDeliveryAddressSearchRecyclerWrapper, itemOrderDeliveryAddressSearchSection);
    }
    // Reached only through a break, so id here is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
