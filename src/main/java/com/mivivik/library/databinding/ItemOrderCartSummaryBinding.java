/*
 * Binds the item_order_cart_summary layout, a LinearLayout root containing text and holder views
 * for several summary rows plus a separator, to typed fields. Both inflate overloads end in bind.
 * bind resolves eleven children in field order, then reuses the root for pageOrderDeliverySummary,
 * and returns a binding only when every lookup succeeds. The first failed lookup ends the search
 * and raises a NullPointerException carrying that view's resource name. Callers reach the views
 * through the public final fields, and the binding keeps no state beyond those references.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderCartSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOrderCartSummaryCardGiftValue;

  @NonNull
  public final LinearLayout itemOrderCartSummaryCardGiftView;

  @NonNull
  public final LinearLayout itemOrderCartSummaryDeliveryHolder;

  @NonNull
  public final TextView itemOrderCartSummaryDeliveryValue;

  @NonNull
  public final TextView itemOrderCartSummaryExtraDiscounts;

  @NonNull
  public final LinearLayout itemOrderCartSummaryExtraDiscountsContent;

  @NonNull
  public final TextView itemOrderCartSummaryOrderValue;

  @NonNull
  public final TextView itemOrderCartSummaryToPayValue;

  /**
   * Declared as a plain View, so whatever widget type sits under this id is accepted by the
   * lookup.
   */
  @NonNull
  public final View itemOrderCartSummaryTopSeparator;

  @NonNull
  public final TextView itemOrderCartSummaryYoursMeansValue;

  @NonNull
  public final LinearLayout itemOrderCartSummaryYoursMeansView;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by searching
   * children.
   */
  @NonNull
  public final LinearLayout pageOrderDeliverySummary;

  private ItemOrderCartSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOrderCartSummaryCardGiftValue,
      @NonNull LinearLayout itemOrderCartSummaryCardGiftView,
      @NonNull LinearLayout itemOrderCartSummaryDeliveryHolder,
      @NonNull TextView itemOrderCartSummaryDeliveryValue,
      @NonNull TextView itemOrderCartSummaryExtraDiscounts,
      @NonNull LinearLayout itemOrderCartSummaryExtraDiscountsContent,
      @NonNull TextView itemOrderCartSummaryOrderValue,
      @NonNull TextView itemOrderCartSummaryToPayValue,
      @NonNull View itemOrderCartSummaryTopSeparator,
      @NonNull TextView itemOrderCartSummaryYoursMeansValue,
      @NonNull LinearLayout itemOrderCartSummaryYoursMeansView,
      @NonNull LinearLayout pageOrderDeliverySummary) {
    this.rootView = rootView;
    this.itemOrderCartSummaryCardGiftValue = itemOrderCartSummaryCardGiftValue;
    this.itemOrderCartSummaryCardGiftView = itemOrderCartSummaryCardGiftView;
    this.itemOrderCartSummaryDeliveryHolder = itemOrderCartSummaryDeliveryHolder;
    this.itemOrderCartSummaryDeliveryValue = itemOrderCartSummaryDeliveryValue;
    this.itemOrderCartSummaryExtraDiscounts = itemOrderCartSummaryExtraDiscounts;
    this.itemOrderCartSummaryExtraDiscountsContent = itemOrderCartSummaryExtraDiscountsContent;
    this.itemOrderCartSummaryOrderValue = itemOrderCartSummaryOrderValue;
    this.itemOrderCartSummaryToPayValue = itemOrderCartSummaryToPayValue;
    this.itemOrderCartSummaryTopSeparator = itemOrderCartSummaryTopSeparator;
    this.itemOrderCartSummaryYoursMeansValue = itemOrderCartSummaryYoursMeansValue;
    this.itemOrderCartSummaryYoursMeansView = itemOrderCartSummaryYoursMeansView;
    this.pageOrderDeliverySummary = pageOrderDeliverySummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-generated layout params while leaving
    // attachment to the explicit addView, so the method returns the item root either way.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCartSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup below writes its id first, so breaking out of this block leaves id set to the
    // view that was not found. The code after the block runs only on that path.
    missingId: {
      TextView itemOrderCartSummaryCardGiftValue = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_card_gift_value);
      if (itemOrderCartSummaryCardGiftValue == null) {
        break missingId;
      }

      LinearLayout itemOrderCartSummaryCardGiftView = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_card_gift_view);
      if (itemOrderCartSummaryCardGiftView == null) {
        break missingId;
      }

      // Example: if both the delivery holder and the separator are absent, this lookup fails first
      // and the message names item_order_cart_summary_delivery_holder. The later checks are
      // skipped.
      LinearLayout itemOrderCartSummaryDeliveryHolder = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_delivery_holder);
      if (itemOrderCartSummaryDeliveryHolder == null) {
        break missingId;
      }

      TextView itemOrderCartSummaryDeliveryValue = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_delivery_value);
      if (itemOrderCartSummaryDeliveryValue == null) {
        break missingId;
      }

      TextView itemOrderCartSummaryExtraDiscounts = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_extra_discounts);
      if (itemOrderCartSummaryExtraDiscounts == null) {
        break missingId;
      }

      LinearLayout itemOrderCartSummaryExtraDiscountsContent = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_extra_discounts_content);
      if (itemOrderCartSummaryExtraDiscountsContent == null) {
        break missingId;
      }

      TextView itemOrderCartSummaryOrderValue = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_order_value);
      if (itemOrderCartSummaryOrderValue == null) {
        break missingId;
      }

      TextView itemOrderCartSummaryToPayValue = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_to_pay_value);
      if (itemOrderCartSummaryToPayValue == null) {
        break missingId;
      }

      View itemOrderCartSummaryTopSeparator = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_top_separator);
      if (itemOrderCartSummaryTopSeparator == null) {
        break missingId;
      }

      TextView itemOrderCartSummaryYoursMeansValue = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_yours_means_value);
      if (itemOrderCartSummaryYoursMeansValue == null) {
        break missingId;
      }

      LinearLayout itemOrderCartSummaryYoursMeansView = ViewBindings.findChildViewById(rootView, id = R.id.item_order_cart_summary_yours_means_view);
      if (itemOrderCartSummaryYoursMeansView == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so it cannot be missing. A root
      // that is not a LinearLayout throws ClassCastException at this cast, before any binding is
      // built.
      LinearLayout pageOrderDeliverySummary = (LinearLayout) rootView;

      // The root and all twelve references go to the constructor in declaration order. Adding a
      // view means extending the field list, this lookup chain and the constructor together.
      return new ItemOrderCartSummaryBinding((LinearLayout) rootView,
          itemOrderCartSummaryCardGiftValue, itemOrderCartSummaryCardGiftView,
          itemOrderCartSummaryDeliveryHolder, itemOrderCartSummaryDeliveryValue,
          itemOrderCartSummaryExtraDiscounts, itemOrderCartSummaryExtraDiscountsContent,
          itemOrderCartSummaryOrderValue, itemOrderCartSummaryToPayValue,
          itemOrderCartSummaryTopSeparator, itemOrderCartSummaryYoursMeansValue,
          itemOrderCartSummaryYoursMeansView, pageOrderDeliverySummary);
    }
    // getResourceName expands the integer id to its package:type/entry name so the crash message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
