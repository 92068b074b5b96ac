/*
 * Gives typed access to a row with a CheckBox and a value TextView under a LinearLayout root.
 * Inflating item_order_user_account hands the new tree to bind, which looks up both children. It
 * returns a binding holding them, or throws a NullPointerException carrying the resource name of
 * the first child it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderUserAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox itemOrderUserAccountCheckbox;

  public final TextView userAccountValue;

  private ItemOrderUserAccountBinding(LinearLayout rootView,
      CheckBox itemOrderUserAccountCheckbox, TextView userAccountValue) {
    this.rootView = rootView;
    this.itemOrderUserAccountCheckbox = itemOrderUserAccountCheckbox;
    this.userAccountValue = userAccountValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderUserAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderUserAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // addView below does any attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_order_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderUserAccountBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    // The checkbox is checked before the value text, so if both are absent the message names the
    // checkbox id.
    missingId: {
      id = R.id.item_order_user_account_checkbox;
      CheckBox itemOrderUserAccountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderUserAccountCheckbox == null) {
        break missingId;
      }

      id = R.id.user_account_value;
      TextView userAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (userAccountValue == null) {
        break missingId;
      }

      return new ItemOrderUserAccountBinding((LinearLayout) rootView, itemOrderUserAccountCheckbox,
          userAccountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
