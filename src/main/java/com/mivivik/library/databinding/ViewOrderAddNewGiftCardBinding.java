/*
 * Binds the view_order_add_new_gift_card layout: a LinearLayoutCompat root holding an add button
 * from a nested layout and two AppCompatEditText fields for number and pin. bind resolves the
 * button view first and wraps it in its own ViewAddNewCardButtonBinding, then finds the two edit
 * texts. Any absent child aborts with a NullPointerException naming its id. The add button is
 * therefore exposed as a nested binding, not as a bare view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewOrderAddNewGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewAddNewCardButtonBinding viewOrderAddNewGiftCardAddButton;

  @NonNull
  public final AppCompatEditText viewOrderAddNewGiftCardNumber;

  @NonNull
  public final AppCompatEditText viewOrderAddNewGiftCardPin;

  private ViewOrderAddNewGiftCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewAddNewCardButtonBinding viewOrderAddNewGiftCardAddButton,
      @NonNull AppCompatEditText viewOrderAddNewGiftCardNumber,
      @NonNull AppCompatEditText viewOrderAddNewGiftCardPin) {
    this.rootView = rootView;
    this.viewOrderAddNewGiftCardAddButton = viewOrderAddNewGiftCardAddButton;
    this.viewOrderAddNewGiftCardNumber = viewOrderAddNewGiftCardNumber;
    this.viewOrderAddNewGiftCardPin = viewOrderAddNewGiftCardPin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAddNewGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAddNewGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent is handled by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_order_add_new_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAddNewGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the break path can report the exact view that failed.
    missingId: {
      id = R.id.view_order_add_new_gift_card_add_button;
      View viewOrderAddNewGiftCardAddButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddNewGiftCardAddButton == null) {
        break missingId;
      }
      // The nested bind runs before the number and pin checks, so a fault in the button layout's
      // own children throws from that bind, and those later checks never run.
      ViewAddNewCardButtonBinding binding_viewOrderAddNewGiftCardAddButton = ViewAddNewCardButtonBinding.bind(viewOrderAddNewGiftCardAddButton);

      id = R.id.view_order_add_new_gift_card_number;
      AppCompatEditText viewOrderAddNewGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddNewGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.view_order_add_new_gift_card_pin;
      AppCompatEditText viewOrderAddNewGiftCardPin = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddNewGiftCardPin == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ViewOrderAddNewGiftCardBinding((LinearLayoutCompat) rootView,
          binding_viewOrderAddNewGiftCardAddButton, viewOrderAddNewGiftCardNumber,
          viewOrderAddNewGiftCardPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
