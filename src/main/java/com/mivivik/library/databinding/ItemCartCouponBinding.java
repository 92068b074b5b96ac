/*
 * Binds item_cart_coupon, whose root is itself a DiscountCodeView, so the binding holds only that
 * root and has no child fields. bind does no id lookups, only a null check and a cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Pages.BasketPage.view.DiscountCodeView;
import com.mivivik.library.R;

public final class ItemCartCouponBinding implements ViewBinding {
  @NonNull
  private final DiscountCodeView rootView;

  private ItemCartCouponBinding(@NonNull DiscountCodeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DiscountCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_coupon, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCouponBinding bind(@NonNull View rootView) {
    // The explicit check fails with a message naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a DiscountCodeView.
    return new ItemCartCouponBinding((DiscountCodeView) rootView);
  }
}
