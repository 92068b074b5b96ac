/*
 * Gives screen code typed references to the views of the order-details layout, so it reads fields
 * instead of searching by id. Either inflate overload builds the tree from
 * R.layout.page_order_history_details and passes its root to bind. bind looks up each required
 * child in a fixed order and hands them all to the private constructor. Fields are final and set
 * once, and getRoot returns the same root that bind received. If the layout lacks any listed id,
 * bind throws a NullPointerException naming that id, and no binding object is created.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class PageOrderHistoryDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is a RelativeLayout because bind casts it to that type, and it is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayoutCompat pageOrderHistoryDetailsBillingAddressView;

  @NonNull
  public final TextView pageOrderHistoryDetailsBillingCity;

  @NonNull
  public final TextView pageOrderHistoryDetailsBillingPersonName;

  @NonNull
  public final TextView pageOrderHistoryDetailsBillingPhone;

  @NonNull
  public final TextView pageOrderHistoryDetailsBillingStreet;

  @NonNull
  public final AppCompatButton pageOrderHistoryDetailsCancel;

  @NonNull
  public final TextView pageOrderHistoryDetailsDeliveryCity;

  @NonNull
  public final TextView pageOrderHistoryDetailsDeliveryPackageType;

  @NonNull
  public final TextView pageOrderHistoryDetailsDeliveryPhone;

  @NonNull
  public final TextView pageOrderHistoryDetailsDeliveryStreet;

  /**
   * ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call shows or hides a set of views together.
   */
  @NonNull
  public final Group pageOrderHistoryDetailsPackageValueGroup;

  @NonNull
  public final AppCompatButton pageOrderHistoryDetailsPay;

  /**
   * This class only stores the RecyclerView; setting its adapter and filling it with items is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView pageOrderHistoryDetailsProductsRecycler;

  @NonNull
  public final LinearLayoutCompat pageOrderHistoryDetailsShippingAddress;

  @NonNull
  public final Group pageOrderHistoryDetailsStatusGroup;

  @NonNull
  public final Group pageOrderHistoryDetailsValueGroup;

  @NonNull
  public final RecyclerView pageOrdersHistoryDetailsDispatches;

  @NonNull
  public final TextView pageOrdersHistoryDetailsLStatus;

  @NonNull
  public final TextView pageOrdersHistoryDetailsLValue;

  @NonNull
  public final TextView pageOrdersHistoryDetailsLValuePackage;

  @NonNull
  public final TextView pageOrdersHistoryDetailsOrderNo;

  @NonNull
  public final TextView pageOrdersHistoryDetailsStatus;

  /**
   * Typed as the library's own SimpleNavigationBar, so the layout must declare that class for this
   * id; a different view class there would fail the implicit cast in bind.
   */
  @NonNull
  public final SimpleNavigationBar pageOrdersHistoryDetailsTopBar;

  @NonNull
  public final TextView pageOrdersHistoryDetailsValue;

  @NonNull
  public final TextView pageOrdersHistoryDetailsValuePackage;

  @NonNull
  public final ProgressBar progress;

  /**
   * Despite its name this is a ConstraintLayout, and it is found as a descendant of the root
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  private PageOrderHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayoutCompat pageOrderHistoryDetailsBillingAddressView,
      @NonNull TextView pageOrderHistoryDetailsBillingCity,
      @NonNull TextView pageOrderHistoryDetailsBillingPersonName,
      @NonNull TextView pageOrderHistoryDetailsBillingPhone,
      @NonNull TextView pageOrderHistoryDetailsBillingStreet,
      @NonNull AppCompatButton pageOrderHistoryDetailsCancel,
      @NonNull TextView pageOrderHistoryDetailsDeliveryCity,
      @NonNull TextView pageOrderHistoryDetailsDeliveryPackageType,
      @NonNull TextView pageOrderHistoryDetailsDeliveryPhone,
      @NonNull TextView pageOrderHistoryDetailsDeliveryStreet,
      @NonNull Group pageOrderHistoryDetailsPackageValueGroup,
      @NonNull AppCompatButton pageOrderHistoryDetailsPay,
      @NonNull RecyclerView pageOrderHistoryDetailsProductsRecycler,
      @NonNull LinearLayoutCompat pageOrderHistoryDetailsShippingAddress,
      @NonNull Group pageOrderHistoryDetailsStatusGroup,
      @NonNull Group pageOrderHistoryDetailsValueGroup,
      @NonNull RecyclerView pageOrdersHistoryDetailsDispatches,
      @NonNull TextView pageOrdersHistoryDetailsLStatus,
      @NonNull TextView pageOrdersHistoryDetailsLValue,
      @NonNull TextView pageOrdersHistoryDetailsLValuePackage,
      @NonNull TextView pageOrdersHistoryDetailsOrderNo,
      @NonNull TextView pageOrdersHistoryDetailsStatus,
      @NonNull SimpleNavigationBar pageOrdersHistoryDetailsTopBar,
      @NonNull TextView pageOrdersHistoryDetailsValue,
      @NonNull TextView pageOrdersHistoryDetailsValuePackage, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.pageOrderHistoryDetailsBillingAddressView = pageOrderHistoryDetailsBillingAddressView;
    this.pageOrderHistoryDetailsBillingCity = pageOrderHistoryDetailsBillingCity;
    this.pageOrderHistoryDetailsBillingPersonName = pageOrderHistoryDetailsBillingPersonName;
    this.pageOrderHistoryDetailsBillingPhone = pageOrderHistoryDetailsBillingPhone;
    this.pageOrderHistoryDetailsBillingStreet = pageOrderHistoryDetailsBillingStreet;
    this.pageOrderHistoryDetailsCancel = pageOrderHistoryDetailsCancel;
    this.pageOrderHistoryDetailsDeliveryCity = pageOrderHistoryDetailsDeliveryCity;
    this.pageOrderHistoryDetailsDeliveryPackageType = pageOrderHistoryDetailsDeliveryPackageType;
    this.pageOrderHistoryDetailsDeliveryPhone = pageOrderHistoryDetailsDeliveryPhone;
    this.pageOrderHistoryDetailsDeliveryStreet = pageOrderHistoryDetailsDeliveryStreet;
    this.pageOrderHistoryDetailsPackageValueGroup = pageOrderHistoryDetailsPackageValueGroup;
    this.pageOrderHistoryDetailsPay = pageOrderHistoryDetailsPay;
    this.pageOrderHistoryDetailsProductsRecycler = pageOrderHistoryDetailsProductsRecycler;
    this.pageOrderHistoryDetailsShippingAddress = pageOrderHistoryDetailsShippingAddress;
    this.pageOrderHistoryDetailsStatusGroup = pageOrderHistoryDetailsStatusGroup;
    this.pageOrderHistoryDetailsValueGroup = pageOrderHistoryDetailsValueGroup;
    this.pageOrdersHistoryDetailsDispatches = pageOrdersHistoryDetailsDispatches;
    this.pageOrdersHistoryDetailsLStatus = pageOrdersHistoryDetailsLStatus;
    this.pageOrdersHistoryDetailsLValue = pageOrdersHistoryDetailsLValue;
    this.pageOrdersHistoryDetailsLValuePackage = pageOrdersHistoryDetailsLValuePackage;
    this.pageOrdersHistoryDetailsOrderNo = pageOrdersHistoryDetailsOrderNo;
    this.pageOrdersHistoryDetailsStatus = pageOrdersHistoryDetailsStatus;
    this.pageOrdersHistoryDetailsTopBar = pageOrdersHistoryDetailsTopBar;
    this.pageOrdersHistoryDetailsValue = pageOrdersHistoryDetailsValue;
    this.pageOrdersHistoryDetailsValuePackage = pageOrdersHistoryDetailsValuePackage;
    this.progress = progress;
    this.relativeLayout3 = relativeLayout3;
  }

  /**
   * Satisfies ViewBinding, so generic code can take the root without knowing this class, for
   * example to hand it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ parameters of the XML root are not resolved against
   * any container, and the view is returned detached.
   */
  @NonNull
  public static PageOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters of the parent's type for the root, and attachment, if wanted, happens on the next
    // line.
    View root = inflater.inflate(R.layout.page_order_history_details, parent, false);
    // Adding after inflation keeps the returned root equal to the layout's own top view; with
    // attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks the tree and builds the object, so inflate fails in exactly the way bind
    // does when an id is missing.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as a root inflated elsewhere; the
   * root itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static PageOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // The labeled block gives all failures a single exit: each lookup sets id before searching, so
    // after a break id still names the view that was absent.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first in the
      // sequence is reported; if both modules_bottom and progress are absent, the message names
      // modules_bottom.
      id = R.id.modules_bottom;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; assigning the result to the declared variable casts it to that type.
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_billing_address_view;
      LinearLayoutCompat pageOrderHistoryDetailsBillingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsBillingAddressView == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_billing_city;
      TextView pageOrderHistoryDetailsBillingCity = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsBillingCity == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_billing_person_name;
      TextView pageOrderHistoryDetailsBillingPersonName = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsBillingPersonName == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_billing_phone;
      TextView pageOrderHistoryDetailsBillingPhone = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsBillingPhone == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_billing_street;
      TextView pageOrderHistoryDetailsBillingStreet = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsBillingStreet == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_cancel;
      AppCompatButton pageOrderHistoryDetailsCancel = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsCancel == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_delivery_city;
      TextView pageOrderHistoryDetailsDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsDeliveryCity == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_delivery_package_type;
      TextView pageOrderHistoryDetailsDeliveryPackageType = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsDeliveryPackageType == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_delivery_phone;
      TextView pageOrderHistoryDetailsDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_delivery_street;
      TextView pageOrderHistoryDetailsDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_package_value_group;
      Group pageOrderHistoryDetailsPackageValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsPackageValueGroup == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_pay;
      AppCompatButton pageOrderHistoryDetailsPay = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsPay == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_products_recycler;
      RecyclerView pageOrderHistoryDetailsProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsProductsRecycler == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_shipping_address;
      LinearLayoutCompat pageOrderHistoryDetailsShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsShippingAddress == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_status_group;
      Group pageOrderHistoryDetailsStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsStatusGroup == null) {
        break missingId;
      }

      id = R.id.page_order_history_details_value_group;
      Group pageOrderHistoryDetailsValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryDetailsValueGroup == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_dispatches;
      RecyclerView pageOrdersHistoryDetailsDispatches = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsDispatches == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_status;
      TextView pageOrdersHistoryDetailsLStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLStatus == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_value;
      TextView pageOrdersHistoryDetailsLValue = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLValue == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_l_value_package;
      TextView pageOrdersHistoryDetailsLValuePackage = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsLValuePackage == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_order_no;
      TextView pageOrdersHistoryDetailsOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsOrderNo == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_status;
      TextView pageOrdersHistoryDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsStatus == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_top_bar;
      SimpleNavigationBar pageOrdersHistoryDetailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsTopBar == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_value;
      TextView pageOrdersHistoryDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsValue == null) {
        break missingId;
      }

      id = R.id.page_orders_history_details_value_package;
      TextView pageOrdersHistoryDetailsValuePackage = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryDetailsValuePackage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Looked up as a descendant, unlike relativeLayout2 in PageOrdersHistoryBinding, which is
      // filled from the root itself.
      id = R.id.relativeLayout3;
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so all arguments are non-null; the cast
      // of the root to RelativeLayout is the last step that can fail.
      return new PageOrderHistoryDetailsBinding((RelativeLayout) rootView, modulesBottom,
          modulesOverlayMenu, pageOrderHistoryDetailsBillingAddressView,
          pageOrderHistoryDetailsBillingCity, pageOrderHistoryDetailsBillingPersonName,
          pageOrderHistoryDetailsBillingPhone, pageOrderHistoryDetailsBillingStreet,
          pageOrderHistoryDetailsCancel, pageOrderHistoryDetailsDeliveryCity,
          pageOrderHistoryDetailsDeliveryPackageType, pageOrderHistoryDetailsDeliveryPhone,
          pageOrderHistoryDetailsDeliveryStreet, pageOrderHistoryDetailsPackageValueGroup,
          pageOrderHistoryDetailsPay, pageOrderHistoryDetailsProductsRecycler,
          pageOrderHistoryDetailsShippingAddress, pageOrderHistoryDetailsStatusGroup,
          pageOrderHistoryDetailsValueGroup, pageOrdersHistoryDetailsDispatches,
          pageOrdersHistoryDetailsLStatus, pageOrdersHistoryDetailsLValue,
          pageOrdersHistoryDetailsLValuePackage, pageOrdersHistoryDetailsOrderNo,
          pageOrdersHistoryDetailsStatus, pageOrdersHistoryDetailsTopBar,
          pageOrdersHistoryDetailsValue, pageOrdersHistoryDetailsValuePackage, progress,
          relativeLayout3);
    }
    // Turns the numeric id back into its resource name, of the form package:id/entry; a missing
    // modules_overlay_menu gives a name ending in id/modules_overlay_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match this class with the exact missing id, rather than
    // letting a null field fail somewhere later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
