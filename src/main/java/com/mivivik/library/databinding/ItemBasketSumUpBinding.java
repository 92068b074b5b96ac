/*
 * Wraps one inflated item_basket_sum_up layout, with a LinearLayout root, and exposes four
 * TextViews and an inner LinearLayout as final fields. Both inflate overloads end in bind, which
 * finds every child by id before the constructor runs. A built instance therefore never holds a
 * null view. If any child is absent, bind throws rather than returning a partial binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBasketSumUpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBasketSumDelivery;

  @NonNull
  public final TextView itemBasketSumExtraDiscounts;

  @NonNull
  public final LinearLayout itemBasketSumExtraDiscountsView;

  @NonNull
  public final TextView itemBasketSumPayment;

  @NonNull
  public final TextView itemBasketSumValueOfProducts;

  private ItemBasketSumUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBasketSumDelivery, @NonNull TextView itemBasketSumExtraDiscounts,
      @NonNull LinearLayout itemBasketSumExtraDiscountsView,
      @NonNull TextView itemBasketSumPayment, @NonNull TextView itemBasketSumValueOfProducts) {
    this.rootView = rootView;
    this.itemBasketSumDelivery = itemBasketSumDelivery;
    this.itemBasketSumExtraDiscounts = itemBasketSumExtraDiscounts;
    this.itemBasketSumExtraDiscountsView = itemBasketSumExtraDiscountsView;
    this.itemBasketSumPayment = itemBasketSumPayment;
    this.itemBasketSumValueOfProducts = itemBasketSumValueOfProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketSumUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // form when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketSumUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and attaching is done by addView below. Passing
    // parent still lets the root's layout params be built for that parent type. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_basket_sum_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketSumUpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, each searching below rootView. The first null breaks out
    // of this labelled block, skipping the return, and id still holds the failed id. Example: if
    // delivery is found but extra discounts is not, the message names
    // item_basket_sum_extra_discounts and the last three ids are never checked.
    missingId: {
      id = R.id.item_basket_sum_delivery;
      TextView itemBasketSumDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSumDelivery == null) {
        break missingId;
      }

      id = R.id.item_basket_sum_extra_discounts;
      TextView itemBasketSumExtraDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSumExtraDiscounts == null) {
        break missingId;
      }

      id = R.id.item_basket_sum_extra_discounts_view;
      LinearLayout itemBasketSumExtraDiscountsView = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSumExtraDiscountsView == null) {
        break missingId;
      }

      id = R.id.item_basket_sum_payment;
      TextView itemBasketSumPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSumPayment == null) {
        break missingId;
      }

      id = R.id.item_basket_sum_value_of_products;
      TextView itemBasketSumValueOfProducts = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSumValueOfProducts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemBasketSumUpBinding((LinearLayout) rootView, itemBasketSumDelivery,
          itemBasketSumExtraDiscounts, itemBasketSumExtraDiscountsView, itemBasketSumPayment,
          itemBasketSumValueOfProducts);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
