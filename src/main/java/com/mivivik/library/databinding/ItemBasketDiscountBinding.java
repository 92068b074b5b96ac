/*
 * Binds the item_basket_discount layout, whose LinearLayout root holds an EditText, an
 * AutoResizeTextView and a nested LinearLayout container. inflate creates the root without
 * attaching it, adds it to the parent only on request, and hands it to bind. bind resolves the
 * three children in order and returns an instance. If a child is absent, it throws a
 * NullPointerException that names the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ItemBasketDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemBasketDiscountPromotionType;

  @NonNull
  public final AutoResizeTextView itemBasketDiscountUseAdd;

  @NonNull
  public final LinearLayout itemBasketDiscountUseContainer;

  private ItemBasketDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText itemBasketDiscountPromotionType,
      @NonNull AutoResizeTextView itemBasketDiscountUseAdd,
      @NonNull LinearLayout itemBasketDiscountUseContainer) {
    this.rootView = rootView;
    this.itemBasketDiscountPromotionType = itemBasketDiscountPromotionType;
    this.itemBasketDiscountUseAdd = itemBasketDiscountUseAdd;
    this.itemBasketDiscountUseContainer = itemBasketDiscountUseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the view joins it through addView below when
    // attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basket_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketDiscountBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any null lookup breaks out of this block to the throw that follows it; control cannot fall
    // off the end, because the block ends in a return.
    missingId: {
      id = R.id.item_basket_discount_promotion_type;
      EditText itemBasketDiscountPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDiscountPromotionType == null) {
        break missingId;
      }

      id = R.id.item_basket_discount_use_add;
      // The result is cast to the declared type when it is assigned, so a view with this id but
      // another class fails with ClassCastException, not the missing-view message.
      AutoResizeTextView itemBasketDiscountUseAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDiscountUseAdd == null) {
        break missingId;
      }

      id = R.id.item_basket_discount_use_container;
      LinearLayout itemBasketDiscountUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDiscountUseContainer == null) {
        break missingId;
      }

      return new ItemBasketDiscountBinding((LinearLayout) rootView, itemBasketDiscountPromotionType,
          itemBasketDiscountUseAdd, itemBasketDiscountUseContainer);
    }
    // getResourceName turns the id into its package:type/entry name; for example, a missing use
    // container gives a message ending in id/item_basket_discount_use_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
