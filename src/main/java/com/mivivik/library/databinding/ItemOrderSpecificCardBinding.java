/*
 * Binds the card-entry row layout to typed fields: two EditTexts, two TextViews and a nested
 * LinearLayout. Both inflate overloads build the tree from R.layout.item_order_specific_card and
 * pass it to bind. bind resolves each child id in turn. It either returns a binding whose final
 * fields were set once by the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderSpecificCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText cardNumberTxt;

  public final TextView cardValue;

  public final TextView itemBasketDiscountUseAdd;

  public final LinearLayout pageOrderPaymentCardBenefitAdd;

  public final EditText pinTxt;

  private ItemOrderSpecificCardBinding(LinearLayout rootView, EditText cardNumberTxt,
      TextView cardValue, TextView itemBasketDiscountUseAdd,
      LinearLayout pageOrderPaymentCardBenefitAdd, EditText pinTxt) {
    this.rootView = rootView;
    this.cardNumberTxt = cardNumberTxt;
    this.cardValue = cardValue;
    this.itemBasketDiscountUseAdd = itemBasketDiscountUseAdd;
    this.pageOrderPaymentCardBenefitAdd = pageOrderPaymentCardBenefitAdd;
    this.pinTxt = pinTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderSpecificCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderSpecificCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to addView below, so a null parent works only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_order_specific_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderSpecificCardBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    // Ids are tried in this order and the first absent one ends the block, so later views are
    // never looked up and the error names only that one.
    missingId: {
      id = R.id.card_number_txt;
      EditText cardNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTxt == null) {
        break missingId;
      }

      id = R.id.card_value;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      id = R.id.item_basket_discount_use_add;
      TextView itemBasketDiscountUseAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDiscountUseAdd == null) {
        break missingId;
      }

      id = R.id.page_order_payment_card_benefit_add;
      LinearLayout pageOrderPaymentCardBenefitAdd = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderPaymentCardBenefitAdd == null) {
        break missingId;
      }

      id = R.id.pin_txt;
      EditText pinTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinTxt == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a LinearLayout
      // then fails here with ClassCastException.
      return new ItemOrderSpecificCardBinding((LinearLayout) rootView, cardNumberTxt, cardValue,
          itemBasketDiscountUseAdd, pageOrderPaymentCardBenefitAdd, pinTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
