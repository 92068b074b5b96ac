/*
 * Binds a layout with a ConstraintLayout root that holds three text views, a radio button and a
 * button, and exposes each as a typed field. inflate builds the tree and passes it to bind. bind
 * looks up the five children by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing id. The root here is a ConstraintLayout, so
 * getRoot returns that type instead of a LinearLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemSelectableOrderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectableOrderAddressAddress;

  /**
   * This field is filled from the id item_selectable_order_address_address_2, which differs from
   * the field name by its underscore.
   */
  @NonNull
  public final TextView itemSelectableOrderAddressAddress2;

  /**
   * The field is typed as AppCompatRadioButton, and bind looks it up under
   * item_selectable_order_address_checkbox.
   */
  @NonNull
  public final AppCompatRadioButton itemSelectableOrderAddressCheckbox;

  @NonNull
  public final AppCompatButton itemSelectableOrderAddressEditButton;

  @NonNull
  public final TextView itemSelectableOrderAddressName;

  /**
   * Called only from bind, once every lookup has returned a non-null view. It stores the
   * references without any checks.
   */
  private ItemSelectableOrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSelectableOrderAddressAddress,
      @NonNull TextView itemSelectableOrderAddressAddress2,
      @NonNull AppCompatRadioButton itemSelectableOrderAddressCheckbox,
      @NonNull AppCompatButton itemSelectableOrderAddressEditButton,
      @NonNull TextView itemSelectableOrderAddressName) {
    this.rootView = rootView;
    this.itemSelectableOrderAddressAddress = itemSelectableOrderAddressAddress;
    this.itemSelectableOrderAddressAddress2 = itemSelectableOrderAddressAddress2;
    this.itemSelectableOrderAddressCheckbox = itemSelectableOrderAddressCheckbox;
    this.itemSelectableOrderAddressEditButton = itemSelectableOrderAddressEditButton;
    this.itemSelectableOrderAddressName = itemSelectableOrderAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always asked not to attach, so the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.item_selectable_order_address, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the five ids from address through name. The first lookup that returns null leaves id set
   * to that id and ends the search.
   */
  @NonNull
  public static ItemSelectableOrderAddressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Because the ids are checked in this order, a layout missing both address_2 and name
      // reports address_2.
      id = R.id.item_selectable_order_address_address;
      TextView itemSelectableOrderAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableOrderAddressAddress == null) {
        break missingId;
      }

      id = R.id.item_selectable_order_address_address_2;
      TextView itemSelectableOrderAddressAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableOrderAddressAddress2 == null) {
        break missingId;
      }

      id = R.id.item_selectable_order_address_checkbox;
      // The found view is cast to AppCompatRadioButton at this assignment, so a view of a
      // different class under this id throws ClassCastException instead of taking the null path.
      AppCompatRadioButton itemSelectableOrderAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableOrderAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.item_selectable_order_address_edit_button;
      AppCompatButton itemSelectableOrderAddressEditButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableOrderAddressEditButton == null) {
        break missingId;
      }

      id = R.id.item_selectable_order_address_name;
      TextView itemSelectableOrderAddressName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableOrderAddressName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemSelectableOrderAddressBinding((ConstraintLayout) rootView,
          itemSelectableOrderAddressAddress, itemSelectableOrderAddressAddress2,
          itemSelectableOrderAddressCheckbox, itemSelectableOrderAddressEditButton,
          itemSelectableOrderAddressName);
    }
    // getResourceName turns id into package:id/entry form, for example ending in
    // :id/item_selectable_order_address_name when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
