/*
 * Wraps the item_order_delivery_method_header layout and exposes only its LinearLayout root: both
 * inflate overloads pass the inflated root to bind, and bind checks it for null and casts it
 * without looking up any children.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemOrderDeliveryMethodHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrderDeliveryMethodHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryMethodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_delivery_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryMethodHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a LinearLayout.
    return new ItemOrderDeliveryMethodHeaderBinding((LinearLayout) rootView);
  }
}
