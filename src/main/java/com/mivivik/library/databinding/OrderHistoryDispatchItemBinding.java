/*
 * Binds the order_history_dispatch_item layout, a ConstraintLayout whose eight TextView children
 * are resolved by id and whose root also serves as the relativeLayout4 field. inflate creates the
 * view tree and always finishes in bind, and bind can also be called on its own for a view already
 * inflated. bind checks the eight ids in the order the fields are declared, stops at the first one
 * not found and throws a NullPointerException naming it, so a returned binding never has a null
 * field. The root is therefore reachable twice: through getRoot and as relativeLayout4.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class OrderHistoryDispatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDispatchItemId;

  @NonNull
  public final TextView pageOrdersHistoryDetailsDeliveryTime;

  /**
   * pageOrdersHistoryDetailsLDeliveryTime and pageOrdersHistoryDetailsDeliveryTime are distinct
   * TextViews bound from distinct ids, and setting one does not touch the other. The same holds
   * for the PackageReceive and Status pairs.
   */
  @NonNull
  public final TextView pageOrdersHistoryDetailsLDeliveryTime;

  @NonNull
  public final TextView pageOrdersHistoryDetailsLPackageReceive;

  @NonNull
  public final TextView pageOrdersHistoryDetailsLStatus;

  /**
   * Unlike DeliveryTime, PackageReceive and Status, this field has no matching
   * pageOrdersHistoryDetailsL field.
   */
  @NonNull
  public final TextView pageOrdersHistoryDetailsPackage;

  @NonNull
  public final TextView pageOrdersHistoryDetailsPackageReceive;

  @NonNull
  public final TextView pageOrdersHistoryDetailsStatus;

  /**
   * This refers to the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * Eight of the parameters are TextView, so swapping two of them in a call still compiles. Keep
   * the argument order in step with the field list.
   */
  private OrderHistoryDispatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDispatchItemId,
      @NonNull TextView pageOrdersHistoryDetailsDeliveryTime,
      @NonNull TextView pageOrdersHistoryDetailsLDeliveryTime,
      @NonNull TextView pageOrdersHistoryDetailsLPackageReceive,
      @NonNull TextView pageOrdersHistoryDetailsLStatus,
      @NonNull TextView pageOrdersHistoryDetailsPackage,
      @NonNull TextView pageOrdersHistoryDetailsPackageReceive,
      @NonNull TextView pageOrdersHistoryDetailsStatus,
      @NonNull ConstraintLayout relativeLayout4) {
    this.rootView = rootView;
    this.orderDispatchItemId = orderDispatchItemId;
    this.pageOrdersHistoryDetailsDeliveryTime = pageOrdersHistoryDetailsDeliveryTime;
    this.pageOrdersHistoryDetailsLDeliveryTime = pageOrdersHistoryDetailsLDeliveryTime;
    this.pageOrdersHistoryDetailsLPackageReceive = pageOrdersHistoryDetailsLPackageReceive;
    this.pageOrdersHistoryDetailsLStatus = pageOrdersHistoryDetailsLStatus;
    this.pageOrdersHistoryDetailsPackage = pageOrdersHistoryDetailsPackage;
    this.pageOrdersHistoryDetailsPackageReceive = pageOrdersHistoryDetailsPackageReceive;
    this.pageOrdersHistoryDetailsStatus = pageOrdersHistoryDetailsStatus;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryDispatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryDispatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.order_history_dispatch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryDispatchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and the first absent id is the one reported. If both
    // page_orders_history_details_package and page_orders_history_details_status were missing,
    // only the package id would be named, because the break happens before status is searched.
    missingId: {
      id = R.id.order_dispatch_item_id;
      TextView orderDispatchItemId = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatchItemId == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_delivery_time;
      TextView pageOrdersHistoryDetailsDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsDeliveryTime == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_delivery_time;
      TextView pageOrdersHistoryDetailsLDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLDeliveryTime == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_package_receive;
      TextView pageOrdersHistoryDetailsLPackageReceive = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLPackageReceive == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_status;
      TextView pageOrdersHistoryDetailsLStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLStatus == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_package;
      TextView pageOrdersHistoryDetailsPackage = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsPackage == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_package_receive;
      TextView pageOrdersHistoryDetailsPackageReceive = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsPackageReceive == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_status;
      TextView pageOrdersHistoryDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsStatus == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly, since it is itself the view stored
      // as relativeLayout4. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      return new OrderHistoryDispatchItemBinding((ConstraintLayout) rootView,
          orderDispatchItemId, pageOrdersHistoryDetailsDeliveryTime,
          pageOrdersHistoryDetailsLDeliveryTime, pageOrdersHistoryDetailsLPackageReceive,
          pageOrdersHistoryDetailsLStatus, pageOrdersHistoryDetailsPackage,
          pageOrdersHistoryDetailsPackageReceive, pageOrdersHistoryDetailsStatus, relativeLayout4);
    }
    // getResourceName converts id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
