/*
 * Wraps the item_loyalty_card_number layout, whose binding exposes only its ConstraintLayout root
 * and no child views. inflate creates the root and passes it to bind, which checks for null and
 * casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemLoyaltyCardNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLoyaltyCardNumberBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardNumberBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this check still stops a null root from being
    // stored, since casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemLoyaltyCardNumberBinding((ConstraintLayout) rootView);
  }
}
