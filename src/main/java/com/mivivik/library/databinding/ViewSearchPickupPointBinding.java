/*
 * Wraps the pickup-point search layout in an object with typed references to its address search
 * section, two radio buttons and their radio group, so callers reach them without repeated
 * lookups. Either inflate overload creates the view tree and passes it to bind, which checks each
 * required child and builds the instance. bind can also be called directly on a view that already
 * exists. The fields do not change after construction, and getRoot returns the same root view
 * every time.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewSearchPickupPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ItemOrderDeliveryAddressSearchBinding pickupAddressSearch;

  @NonNull
  public final AppCompatRadioButton viewSearchPickupPointList;

  @NonNull
  public final AppCompatRadioButton viewSearchPickupPointMap;

  @NonNull
  public final RadioGroup viewSearchPickupPointRadioGroup;

  private ViewSearchPickupPointBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemOrderDeliveryAddressSearchBinding pickupAddressSearch,
      @NonNull AppCompatRadioButton viewSearchPickupPointList,
      @NonNull AppCompatRadioButton viewSearchPickupPointMap,
      @NonNull RadioGroup viewSearchPickupPointRadioGroup) {
    this.rootView = rootView;
    this.pickupAddressSearch = pickupAddressSearch;
    this.viewSearchPickupPointList = viewSearchPickupPointList;
    this.viewSearchPickupPointMap = viewSearchPickupPointMap;
    this.viewSearchPickupPointRadioGroup = viewSearchPickupPointRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_search_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchPickupPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view in this order.
    missingId: {
      id = R.id.pickup_address_search;
      View pickupAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressSearch == null) {
        break missingId;
      }
      // The address search child is a nested layout, so it is wrapped by its own binding class
      // rather than kept as a plain View.
      ItemOrderDeliveryAddressSearchBinding binding_pickupAddressSearch = ItemOrderDeliveryAddressSearchBinding.bind(pickupAddressSearch);

      id = R.id.view_search_pickup_point_list;
      AppCompatRadioButton viewSearchPickupPointList = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchPickupPointList == null) {
        break missingId;
      }

      id = R.id.view_search_pickup_point_map;
      AppCompatRadioButton viewSearchPickupPointMap = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchPickupPointMap == null) {
        break missingId;
      }

      id = R.id.view_search_pickup_point_radio_group;
      RadioGroup viewSearchPickupPointRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchPickupPointRadioGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails here with ClassCastException
      // after all lookups pass.
      return new ViewSearchPickupPointBinding((LinearLayoutCompat) rootView, binding_pickupAddressSearch,
          viewSearchPickupPointList, viewSearchPickupPointMap, viewSearchPickupPointRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
