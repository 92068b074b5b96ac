/*
 * Binds the view_order_gift_card layout: a LinearLayoutCompat root with an add button from a
 * nested layout and two AppCompatTextView fields for number and value. bind finds the button view
 * and wraps it with ViewAddNewCardButtonBinding, then finds the two text views. If any lookup
 * fails, bind throws a NullPointerException naming that id. The button is reached through its
 * nested binding, while number and value are plain views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewOrderGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewAddNewCardButtonBinding viewOrderGiftCardAddButton;

  @NonNull
  public final AppCompatTextView viewOrderGiftCardNumber;

  @NonNull
  public final AppCompatTextView viewOrderGiftCardValue;

  private ViewOrderGiftCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewAddNewCardButtonBinding viewOrderGiftCardAddButton,
      @NonNull AppCompatTextView viewOrderGiftCardNumber,
      @NonNull AppCompatTextView viewOrderGiftCardValue) {
    this.rootView = rootView;
    this.viewOrderGiftCardAddButton = viewOrderGiftCardAddButton;
    this.viewOrderGiftCardNumber = viewOrderGiftCardNumber;
    this.viewOrderGiftCardValue = viewOrderGiftCardValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false means the view is never attached by the inflater; attachToParent true depends on a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_order_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add button, number, then value, and id tracks the current one so the error names
    // the first view absent in that order.
    missingId: {
      id = R.id.view_order_gift_card_add_button;
      View viewOrderGiftCardAddButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderGiftCardAddButton == null) {
        break missingId;
      }
      // Binding the nested layout here can throw from inside its own bind, before number and value
      // are checked, if the button layout lacks a required child.
      ViewAddNewCardButtonBinding binding_viewOrderGiftCardAddButton = ViewAddNewCardButtonBinding.bind(viewOrderGiftCardAddButton);

      id = R.id.view_order_gift_card_number;
      AppCompatTextView viewOrderGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.view_order_gift_card_value;
      AppCompatTextView viewOrderGiftCardValue = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderGiftCardValue == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException for any other root type.
      return new ViewOrderGiftCardBinding((LinearLayoutCompat) rootView,
          binding_viewOrderGiftCardAddButton, viewOrderGiftCardNumber, viewOrderGiftCardValue);
    }
    // Reached only through a break; the full resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
