/*
 * Binds the item_order_add_address layout, a LinearLayoutCompat root with a button, an error text
 * and a title text, to typed fields. inflate builds the view tree and delegates to bind. bind
 * looks up the three children in the order button, error, title and throws on the first missing
 * one, so a returned binding never has a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton itemOrderAddAddressButton;

  @NonNull
  public final TextView itemOrderAddAddressError;

  @NonNull
  public final TextView itemOrderAddAddressTitle;

  private ItemOrderAddAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton itemOrderAddAddressButton,
      @NonNull TextView itemOrderAddAddressError, @NonNull TextView itemOrderAddAddressTitle) {
    this.rootView = rootView;
    this.itemOrderAddAddressButton = itemOrderAddAddressButton;
    this.itemOrderAddAddressError = itemOrderAddAddressError;
    this.itemOrderAddAddressTitle = itemOrderAddAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the manual addView below attaches when asked, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_order_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id inside the call keeps it in step with the lookup in progress. If this button
      // is absent, the exception names item_order_add_address_button and the error and title
      // lookups never run.
      AppCompatButton itemOrderAddAddressButton = ViewBindings.findChildViewById(rootView, id = R.id.item_order_add_address_button);
      if (itemOrderAddAddressButton == null) {
        break missingId;
      }

      TextView itemOrderAddAddressError = ViewBindings.findChildViewById(rootView, id = R.id.item_order_add_address_error);
      if (itemOrderAddAddressError == null) {
        break missingId;
      }

      TextView itemOrderAddAddressTitle = ViewBindings.findChildViewById(rootView, id = R.id.item_order_add_address_title);
      if (itemOrderAddAddressTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new ItemOrderAddAddressBinding((LinearLayoutCompat) rootView,
          itemOrderAddAddressButton, itemOrderAddAddressError, itemOrderAddAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
