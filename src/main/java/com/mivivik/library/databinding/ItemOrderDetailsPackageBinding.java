/*
 * Wraps the views of the item_order_details_package layout, so callers reach the package's
 * delivery date, id, sender, status and tracking-number widgets through typed final fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind resolves each required child by id
 * in a fixed order and calls the private constructor only once all are found. An instance
 * therefore always holds all eleven children plus the ConstraintLayout root. If a layout edit
 * removes or renames any of these ids, bind throws at runtime instead of producing a binding with
 * a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOrderDetailsPackageDeliveryDate;

  @NonNull
  public final TextView itemOrderDetailsPackageDeliveryDateLabel;

  @NonNull
  public final TextView itemOrderDetailsPackageId;

  @NonNull
  public final TextView itemOrderDetailsPackageSender;

  @NonNull
  public final TextView itemOrderDetailsPackageSenderLabel;

  @NonNull
  public final TextView itemOrderDetailsPackageStatus;

  @NonNull
  public final TextView itemOrderDetailsPackageStatusLabel;

  @NonNull
  public final TextView itemOrderDetailsPackageTrackingNumber;

  @NonNull
  public final TextView itemOrderDetailsPackageTrackingNumberLabel;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so hiding it hides
   * all of its members at once. Which views it lists is defined in the layout.
   */
  @NonNull
  public final Group itemOrderDetailsTrackingNumberGroup;

  /**
   * The item_order_history_product_sender id is bound here as a LinearLayout, while
   * ItemOrderHistoryProductBinding binds the same id as a TextView. The two fields are not
   * interchangeable.
   */
  @NonNull
  public final LinearLayout itemOrderHistoryProductSender;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once
   * construction finishes.
   */
  private ItemOrderDetailsPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemOrderDetailsPackageDeliveryDate,
      @NonNull TextView itemOrderDetailsPackageDeliveryDateLabel,
      @NonNull TextView itemOrderDetailsPackageId, @NonNull TextView itemOrderDetailsPackageSender,
      @NonNull TextView itemOrderDetailsPackageSenderLabel,
      @NonNull TextView itemOrderDetailsPackageStatus,
      @NonNull TextView itemOrderDetailsPackageStatusLabel,
      @NonNull TextView itemOrderDetailsPackageTrackingNumber,
      @NonNull TextView itemOrderDetailsPackageTrackingNumberLabel,
      @NonNull Group itemOrderDetailsTrackingNumberGroup,
      @NonNull LinearLayout itemOrderHistoryProductSender) {
    this.rootView = rootView;
    this.itemOrderDetailsPackageDeliveryDate = itemOrderDetailsPackageDeliveryDate;
    this.itemOrderDetailsPackageDeliveryDateLabel = itemOrderDetailsPackageDeliveryDateLabel;
    this.itemOrderDetailsPackageId = itemOrderDetailsPackageId;
    this.itemOrderDetailsPackageSender = itemOrderDetailsPackageSender;
    this.itemOrderDetailsPackageSenderLabel = itemOrderDetailsPackageSenderLabel;
    this.itemOrderDetailsPackageStatus = itemOrderDetailsPackageStatus;
    this.itemOrderDetailsPackageStatusLabel = itemOrderDetailsPackageStatusLabel;
    this.itemOrderDetailsPackageTrackingNumber = itemOrderDetailsPackageTrackingNumber;
    this.itemOrderDetailsPackageTrackingNumberLabel = itemOrderDetailsPackageTrackingNumberLabel;
    this.itemOrderDetailsTrackingNumberGroup = itemOrderDetailsTrackingNumberGroup;
    this.itemOrderHistoryProductSender = itemOrderHistoryProductSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no parent layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemOrderDetailsPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the returned view is the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_order_details_package, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the inflated root. A true flag with a null parent
      // throws NullPointerException here, so a parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate. The view must be a
   * ConstraintLayout containing every id looked up below; otherwise the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static ItemOrderDetailsPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // that was not found, and later ids are never checked. Lookups run in alphabetical order of id
    // name, which decides which id is reported when several are missing.
    missingId: {
      id = R.id.item_order_details_package_delivery_date;
      // The result is cast to the declared type on assignment. A view with this id but a different
      // class throws ClassCastException before the null check is reached.
      TextView itemOrderDetailsPackageDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageDeliveryDate == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_delivery_date_label;
      TextView itemOrderDetailsPackageDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_id;
      TextView itemOrderDetailsPackageId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageId == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_sender;
      TextView itemOrderDetailsPackageSender = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageSender == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_sender_label;
      TextView itemOrderDetailsPackageSenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageSenderLabel == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_status;
      TextView itemOrderDetailsPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageStatus == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_status_label;
      TextView itemOrderDetailsPackageStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageStatusLabel == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_tracking_number;
      TextView itemOrderDetailsPackageTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageTrackingNumber == null) {
        break missingId;
      }

      id = R.id.item_order_details_package_tracking_number_label;
      TextView itemOrderDetailsPackageTrackingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsPackageTrackingNumberLabel == null) {
        break missingId;
      }

      id = R.id.item_order_details_tracking_number_group;
      Group itemOrderDetailsTrackingNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailsTrackingNumberGroup == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_sender;
      LinearLayout itemOrderHistoryProductSender = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSender == null) {
        break missingId;
      }

      return new ItemOrderDetailsPackageBinding((ConstraintLayout) rootView,
          itemOrderDetailsPackageDeliveryDate, itemOrderDetailsPackageDeliveryDateLabel,
          itemOrderDetailsPackageId, itemOrderDetailsPackageSender,
          itemOrderDetailsPackageSenderLabel, itemOrderDetailsPackageStatus,
          itemOrderDetailsPackageStatusLabel, itemOrderDetailsPackageTrackingNumber,
          itemOrderDetailsPackageTrackingNumberLabel, itemOrderDetailsTrackingNumberGroup,
          itemOrderHistoryProductSender);
    }
    // Example: if the delivery date, its label, the id and the sender are found but the sender
    // label is absent, id still holds R.id.item_order_details_package_sender_label.
    // getResourceName turns it into a string of the form
    // package:id/item_order_details_package_sender_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
