/*
 * Binds the order addresses layout, which holds two OrderAddressView children under a
 * LinearLayoutCompat root. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves the first address view, then the second, and throws NullPointerException naming
 * whichever is missing first. Otherwise it returns a binding whose fields point at the two views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.Order.view.OrderAddressView;
import com.mivivik.library.R;

public final class LayoutOrderAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findChildViewById is generic, so the found view is cast to OrderAddressView by this
   * assignment; a view of another class under this id would throw ClassCastException.
   */
  @NonNull
  public final OrderAddressView layoutOrderAddressesFirstAddress;

  @NonNull
  public final OrderAddressView layoutOrderAddressesSecondAddress;

  private LayoutOrderAddressesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OrderAddressView layoutOrderAddressesFirstAddress,
      @NonNull OrderAddressView layoutOrderAddressesSecondAddress) {
    this.rootView = rootView;
    this.layoutOrderAddressesFirstAddress = layoutOrderAddressesFirstAddress;
    this.layoutOrderAddressesSecondAddress = layoutOrderAddressesSecondAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the binding always starts from the
    // unattached layout root.
    View root = inflater.inflate(R.layout.layout_order_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAddressesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // With two lookups, the exception names the first address id if it is absent, even when the
    // second is absent too.
    missingId: {
      id = R.id.layout_order_addresses_first_address;
      OrderAddressView layoutOrderAddressesFirstAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAddressesFirstAddress == null) {
        break missingId;
      }

      id = R.id.layout_order_addresses_second_address;
      OrderAddressView layoutOrderAddressesSecondAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAddressesSecondAddress == null) {
        break missingId;
      }

      return new LayoutOrderAddressesBinding((LinearLayoutCompat) rootView,
          layoutOrderAddressesFirstAddress, layoutOrderAddressesSecondAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
