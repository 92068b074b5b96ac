/*
 * Binds a form layout with a header TextView and four InputEditTextView fields inside a
 * LinearLayout. inflate reads item_register_loyalty_program_contemplementary_data_form and passes
 * the tree to bind. bind resolves the five ids in order, stopping at the first absent one and
 * throwing a NullPointerException with its resource name. Only a complete set reaches the private
 * constructor. Each lookup searches only under the given root, so other layouts that reuse the
 * page_order_delivery ids do not affect it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class ItemRegisterLoyaltyProgramContemplementaryDataFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final InputEditTextView pageOrderDeliveryApartmentNumber;

  public final InputEditTextView pageOrderDeliveryCity;

  public final InputEditTextView pageOrderDeliveryHouseNumber;

  public final InputEditTextView pageOrderDeliveryStreet;

  public final TextView registerToLoyaltyProgramHeader;

  private ItemRegisterLoyaltyProgramContemplementaryDataFormBinding(LinearLayout rootView,
      InputEditTextView pageOrderDeliveryApartmentNumber,
      InputEditTextView pageOrderDeliveryCity, InputEditTextView pageOrderDeliveryHouseNumber,
      InputEditTextView pageOrderDeliveryStreet, TextView registerToLoyaltyProgramHeader) {
    this.rootView = rootView;
    this.pageOrderDeliveryApartmentNumber = pageOrderDeliveryApartmentNumber;
    this.pageOrderDeliveryCity = pageOrderDeliveryCity;
    this.pageOrderDeliveryHouseNumber = pageOrderDeliveryHouseNumber;
    this.pageOrderDeliveryStreet = pageOrderDeliveryStreet;
    this.registerToLoyaltyProgramHeader = registerToLoyaltyProgramHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the form is created detached, with no parent
   * layout params, and the caller must add it to a container.
   */
  public static ItemRegisterLoyaltyProgramContemplementaryDataFormBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRegisterLoyaltyProgramContemplementaryDataFormBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_register_loyalty_program_contemplementary_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRegisterLoyaltyProgramContemplementaryDataFormBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    // Order matters for the error: apartment number is tried first, then city, house number,
    // street and finally the header, so with city and street both absent the message names city.
    missingId: {
      id = R.id.page_order_delivery_apartment_number;
      InputEditTextView pageOrderDeliveryApartmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryApartmentNumber == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_city;
      InputEditTextView pageOrderDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryCity == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_house_number;
      InputEditTextView pageOrderDeliveryHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryHouseNumber == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_street;
      InputEditTextView pageOrderDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_header;
      TextView registerToLoyaltyProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramHeader == null) {
        break missingId;
      }

      // The constructor parameters follow the same order as the lookups, so adding a view means
      // adding it to the field list, the lookups and this call together.
      return new ItemRegisterLoyaltyProgramContemplementaryDataFormBinding((LinearLayout) rootView,
          pageOrderDeliveryApartmentNumber, pageOrderDeliveryCity, pageOrderDeliveryHouseNumber,
          pageOrderDeliveryStreet, registerToLoyaltyProgramHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
