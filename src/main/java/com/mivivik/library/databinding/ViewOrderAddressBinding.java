/*
 * Binds the view_order_address layout, whose root is an OrderAddressView and which has no children
 * bound by id. inflate creates the view and bind wraps it. bind checks only for null and casts, so
 * the binding gives typed access to the root view alone.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Pages.Order.view.OrderAddressView;
import com.mivivik.library.R;

public final class ViewOrderAddressBinding implements ViewBinding {
  @NonNull
  private final OrderAddressView rootView;

  private ViewOrderAddressBinding(@NonNull OrderAddressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderAddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching, so a true attachToParent relies on addView with a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAddressBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is the only failure reported here by
    // message; inflate never passes null, so this matters only for direct bind calls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an OrderAddressView throws ClassCastException.
    return new ViewOrderAddressBinding((OrderAddressView) rootView);
  }
}
