/*
 * Binds a discount list entry inflated from R.layout.item_discount_list, whose root is a
 * FrameLayout. It keeps two AppCompatTextView labels and two LinearLayout containers. Both inflate
 * overloads end in bind, which requires all four ids to be present under the root and checks them
 * in the order they are declared.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemDiscountListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemDiscountListTimeRemaining;

  @NonNull
  public final AppCompatTextView itemDiscountListValue;

  /**
   * Despite its name, this LinearLayout is found by id under the root and is not the root itself,
   * which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout itemDiscountListView;

  /**
   * A LinearLayout located by id like the others. bind fails if it is missing even when the two
   * text views exist.
   */
  @NonNull
  public final LinearLayout itemDiscountListVoucherTimeRemainingWrapper;

  private ItemDiscountListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemDiscountListTimeRemaining,
      @NonNull AppCompatTextView itemDiscountListValue,
      @NonNull LinearLayout itemDiscountListView,
      @NonNull LinearLayout itemDiscountListVoucherTimeRemainingWrapper) {
    this.rootView = rootView;
    this.itemDiscountListTimeRemaining = itemDiscountListTimeRemaining;
    this.itemDiscountListValue = itemDiscountListValue;
    this.itemDiscountListView = itemDiscountListView;
    this.itemDiscountListVoucherTimeRemainingWrapper = itemDiscountListVoucherTimeRemainingWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two text views are searched before the two containers. A layout missing both
      // item_discount_list_value and item_discount_list_view reports only
      // item_discount_list_value.
      id = R.id.item_discount_list_time_remaining;
      AppCompatTextView itemDiscountListTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountListTimeRemaining == null) {
        break missingId;
      }

      id = R.id.item_discount_list_value;
      AppCompatTextView itemDiscountListValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountListValue == null) {
        break missingId;
      }

      id = R.id.item_discount_list_view;
      LinearLayout itemDiscountListView = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountListView == null) {
        break missingId;
      }

      id = R.id.item_discount_list_voucher_time_remaining_wrapper;
      LinearLayout itemDiscountListVoucherTimeRemainingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountListVoucherTimeRemainingWrapper == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null, so every public field of the result is
      // set.
      return new ItemDiscountListBinding((FrameLayout) rootView, itemDiscountListTimeRemaining,
          itemDiscountListValue, itemDiscountListView, itemDiscountListVoucherTimeRemainingWrapper);
    }
    // Converts the last id tried, which is the missing one, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
