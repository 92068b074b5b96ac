/*
 * Binds the item_gift_card layout, whose ConstraintLayout root holds a checkbox image and two text
 * views, to typed fields. inflate creates the views and hands the root to bind. bind looks up the
 * three children in field order, stops at the first one missing and throws with its resource name.
 * The linearLayoutCompat field refers to the same object as the root, not to a child.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemGiftCardCheckbox;

  @NonNull
  public final AppCompatTextView itemGiftCardNumber;

  @NonNull
  public final AppCompatTextView itemGiftCardValue;

  /**
   * Same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  private ItemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemGiftCardCheckbox,
      @NonNull AppCompatTextView itemGiftCardNumber, @NonNull AppCompatTextView itemGiftCardValue,
      @NonNull ConstraintLayout linearLayoutCompat) {
    this.rootView = rootView;
    this.itemGiftCardCheckbox = itemGiftCardCheckbox;
    this.itemGiftCardNumber = itemGiftCardNumber;
    this.itemGiftCardValue = itemGiftCardValue;
    this.linearLayoutCompat = linearLayoutCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when one returns null and breaks out, id
      // names that view. For example, a missing number view yields a message ending in
      // id/item_gift_card_number.
      AppCompatImageView itemGiftCardCheckbox = ViewBindings.findChildViewById(rootView, id = R.id.item_gift_card_checkbox);
      if (itemGiftCardCheckbox == null) {
        break missingId;
      }

      AppCompatTextView itemGiftCardNumber = ViewBindings.findChildViewById(rootView, id = R.id.item_gift_card_number);
      if (itemGiftCardNumber == null) {
        break missingId;
      }

      AppCompatTextView itemGiftCardValue = ViewBindings.findChildViewById(rootView, id = R.id.item_gift_card_value);
      if (itemGiftCardValue == null) {
        break missingId;
      }

      ConstraintLayout linearLayoutCompat = (ConstraintLayout) rootView;

      return new ItemGiftCardBinding((ConstraintLayout) rootView, itemGiftCardCheckbox,
          itemGiftCardNumber, itemGiftCardValue, linearLayoutCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
