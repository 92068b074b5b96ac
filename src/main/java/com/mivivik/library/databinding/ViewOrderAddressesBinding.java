/*
 * Binds the view_order_addresses layout, whose root is an OrderAddressesView and which exposes no
 * child views. inflate produces the view and passes it to bind. bind rejects a null root and casts
 * the rest, so getRoot returns the custom view already typed.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Pages.Order.view.OrderAddressesView;
import com.mivivik.library.R;

public final class ViewOrderAddressesBinding implements ViewBinding {
  @NonNull
  private final OrderAddressesView rootView;

  private ViewOrderAddressesBinding(@NonNull OrderAddressesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderAddressesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; when attachToParent is true, the addView below does, and a
    // null parent would make it throw.
    View root = inflater.inflate(R.layout.view_order_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAddressesBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is bind's only explicit validation, and its
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than OrderAddressesView throws ClassCastException.
    return new ViewOrderAddressesBinding((OrderAddressesView) rootView);
  }
}
