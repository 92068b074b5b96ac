/*
 * Binds the item_card_number layout, a ConstraintLayout root holding an AppCompat radio button and
 * text view, and exposes both children as final fields. Inflation always ends in bind, which must
 * find both ids before it builds an instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCardNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton itemCardNumberButton;

  @NonNull
  public final AppCompatTextView itemCardNumberNumber;

  private ItemCardNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton itemCardNumberButton,
      @NonNull AppCompatTextView itemCardNumberNumber) {
    this.rootView = rootView;
    this.itemCardNumberButton = itemCardNumberButton;
    this.itemCardNumberNumber = itemCardNumberNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater never attaches twice; parent is passed only so
    // layout params match it. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardNumberBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The button is looked up before the text. If the button is missing, the break leaves id as
    // item_card_number_button, that name goes into the message, and the text lookup never runs.
    missingId: {
      id = R.id.item_card_number_button;
      AppCompatRadioButton itemCardNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNumberButton == null) {
        break missingId;
      }

      id = R.id.item_card_number_number;
      AppCompatTextView itemCardNumberNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNumberNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCardNumberBinding((ConstraintLayout) rootView, itemCardNumberButton,
          itemCardNumberNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
