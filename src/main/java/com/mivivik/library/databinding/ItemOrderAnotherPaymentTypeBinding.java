/*
 * Binds the item_order_another_payment_type layout, a LinearLayout root holding a radio button and
 * a name text, to typed fields. inflate delegates to bind, which finds both children in turn and
 * throws naming the first one absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderAnotherPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton paymentRadioBtn;

  @NonNull
  public final TextView paymentTypeName;

  private ItemOrderAnotherPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton paymentRadioBtn, @NonNull TextView paymentTypeName) {
    this.rootView = rootView;
    this.paymentRadioBtn = paymentRadioBtn;
    this.paymentTypeName = paymentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAnotherPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAnotherPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params, but attachment is left to the check below, so the
    // returned root is the item itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_another_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAnotherPaymentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set as each lookup starts, so a missing radio button reports payment_radio_btn and a
      // missing name reports payment_type_name.
      RadioButton paymentRadioBtn = ViewBindings.findChildViewById(rootView, id = R.id.payment_radio_btn);
      if (paymentRadioBtn == null) {
        break missingId;
      }

      TextView paymentTypeName = ViewBindings.findChildViewById(rootView, id = R.id.payment_type_name);
      if (paymentTypeName == null) {
        break missingId;
      }

      return new ItemOrderAnotherPaymentTypeBinding((LinearLayout) rootView, paymentRadioBtn,
          paymentTypeName);
    }
    // getResourceName expands the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
