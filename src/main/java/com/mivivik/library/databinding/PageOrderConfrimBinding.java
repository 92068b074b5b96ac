/*
 * Binds the page_order_confrim layout, exposing fourteen child views as typed public fields. These
 * are a WebView, an image, a button and its container, a ProgressBar, two containers, a
 * SimpleNavigationBar, and the library's own OrderProgressView, DeliveryPointView,
 * InvoiceAddressView, OrderedProductsView, ConfirmPaymentView, RateSmykView and
 * SubmittedOrderView. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the fourteen ids in order and throws a NullPointerException naming the first one that
 * is absent. Only a layout holding all of them, under a RelativeLayout root, produces a binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ConfirmPaymentView;
import com.mivivik.library.Custom.view.DeliveryPointView;
import com.mivivik.library.Custom.view.InvoiceAddressView;
import com.mivivik.library.Custom.view.OrderProgressView;
import com.mivivik.library.Custom.view.OrderedProductsView;
import com.mivivik.library.Custom.view.RateSmykView;
import com.mivivik.library.Custom.view.SubmittedOrderView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageOrderConfrimBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot hands it out and bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other child: a layout without a view under analitic_webview makes bind
   * throw, whether or not a caller ever uses this field.
   */
  @NonNull
  public final WebView analiticWebview;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final ImageView pageOrderConfirmBanner;

  /**
   * The button's container and the button itself are bound separately, and each must be present
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout pageOrderConfirmBottomButton;

  @NonNull
  public final Button pageOrderConfirmButton;

  /**
   * Typed as the library's OrderProgressView, so the layout must declare that class (or a
   * subclass) under this id.
   */
  @NonNull
  public final OrderProgressView pageOrderConfirmProgress;

  @NonNull
  public final SimpleNavigationBar pageOrderConfirmTopBar;

  @NonNull
  public final ProgressBar pageOrderProgressBar;

  @NonNull
  public final DeliveryPointView viewPageOrderConfirmDeliveryPoint;

  @NonNull
  public final InvoiceAddressView viewPageOrderConfirmInvoiceAddress;

  @NonNull
  public final OrderedProductsView viewPageOrderConfirmOrderedProducts;

  @NonNull
  public final ConfirmPaymentView viewPageOrderConfirmPayment;

  @NonNull
  public final RateSmykView viewPageOrderConfirmRateSmyk;

  @NonNull
  public final SubmittedOrderView viewPageOrderConfirmSubmittedOrder;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, so every field
   * is non-null for the binding's lifetime.
   */
  private PageOrderConfrimBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView analiticWebview, @NonNull LinearLayout modulesTop,
      @NonNull ImageView pageOrderConfirmBanner,
      @NonNull LinearLayout pageOrderConfirmBottomButton, @NonNull Button pageOrderConfirmButton,
      @NonNull OrderProgressView pageOrderConfirmProgress,
      @NonNull SimpleNavigationBar pageOrderConfirmTopBar,
      @NonNull ProgressBar pageOrderProgressBar,
      @NonNull DeliveryPointView viewPageOrderConfirmDeliveryPoint,
      @NonNull InvoiceAddressView viewPageOrderConfirmInvoiceAddress,
      @NonNull OrderedProductsView viewPageOrderConfirmOrderedProducts,
      @NonNull ConfirmPaymentView viewPageOrderConfirmPayment,
      @NonNull RateSmykView viewPageOrderConfirmRateSmyk,
      @NonNull SubmittedOrderView viewPageOrderConfirmSubmittedOrder) {
    this.rootView = rootView;
    this.analiticWebview = analiticWebview;
    this.modulesTop = modulesTop;
    this.pageOrderConfirmBanner = pageOrderConfirmBanner;
    this.pageOrderConfirmBottomButton = pageOrderConfirmBottomButton;
    this.pageOrderConfirmButton = pageOrderConfirmButton;
    this.pageOrderConfirmProgress = pageOrderConfirmProgress;
    this.pageOrderConfirmTopBar = pageOrderConfirmTopBar;
    this.pageOrderProgressBar = pageOrderProgressBar;
    this.viewPageOrderConfirmDeliveryPoint = viewPageOrderConfirmDeliveryPoint;
    this.viewPageOrderConfirmInvoiceAddress = viewPageOrderConfirmInvoiceAddress;
    this.viewPageOrderConfirmOrderedProducts = viewPageOrderConfirmOrderedProducts;
    this.viewPageOrderConfirmPayment = viewPageOrderConfirmPayment;
    this.viewPageOrderConfirmRateSmyk = viewPageOrderConfirmRateSmyk;
    this.viewPageOrderConfirmSubmittedOrder = viewPageOrderConfirmSubmittedOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and without attaching.
   */
  @NonNull
  public static PageOrderConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must receive,
    // not the parent. Attachment happens afterwards through addView, so attachToParent true is
    // only valid with a non-null parent.
    View root = inflater.inflate(R.layout.page_order_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderConfrimBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so whichever check breaks out leaves id naming that
    // view. If the first eight resolve but the delivery point does not, id is
    // R.id.view_page_order_confirm_delivery_point and the last five lookups are skipped.
    missingId: {
      id = R.id.analitic_webview;
      // findChildViewById returns null when no descendant of rootView has this id; that null is
      // what triggers the break.
      WebView analiticWebview = ViewBindings.findChildViewById(rootView, id);
      if (analiticWebview == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_banner;
      ImageView pageOrderConfirmBanner = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmBanner == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_bottom_button;
      LinearLayout pageOrderConfirmBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmBottomButton == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_button;
      Button pageOrderConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmButton == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_progress;
      // Assigning to a library view type inserts a cast: a view of another class under this id
      // throws ClassCastException here rather than reaching the missing-id message.
      OrderProgressView pageOrderConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmProgress == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_top_bar;
      SimpleNavigationBar pageOrderConfirmTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmTopBar == null) {
        break missingId;
      }

      id = R.id.page_order_progress_bar;
      ProgressBar pageOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderProgressBar == null) {
        break missingId;
      }

      // From here the six view_page_order_confirm_* ids each need their matching library view
      // class; the same cast rule as above applies to every one.
      id = R.id.view_page_order_confirm_delivery_point;
      DeliveryPointView viewPageOrderConfirmDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.view_page_order_confirm_invoice_address;
      InvoiceAddressView viewPageOrderConfirmInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.view_page_order_confirm_ordered_products;
      OrderedProductsView viewPageOrderConfirmOrderedProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmOrderedProducts == null) {
        break missingId;
      }

      id = R.id.view_page_order_confirm_payment;
      ConfirmPaymentView viewPageOrderConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_page_order_confirm_rate_smyk;
      RateSmykView viewPageOrderConfirmRateSmyk = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmRateSmyk == null) {
        break missingId;
      }

      id = R.id.view_page_order_confirm_submitted_order;
      SubmittedOrderView viewPageOrderConfirmSubmittedOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOrderConfirmSubmittedOrder == null) {
        break missingId;
      }

      // The constructor runs only after all fourteen lookups succeeded, and the RelativeLayout
      // cast is the last check, so a missing child is reported ahead of a wrong root type.
      return new PageOrderConfrimBinding((RelativeLayout) rootView, analiticWebview, modulesTop,
          pageOrderConfirmBanner, pageOrderConfirmBottomButton, pageOrderConfirmButton,
          pageOrderConfirmProgress, pageOrderConfirmTopBar, pageOrderProgressBar,
          viewPageOrderConfirmDeliveryPoint, viewPageOrderConfirmInvoiceAddress,
          viewPageOrderConfirmOrderedProducts, viewPageOrderConfirmPayment,
          viewPageOrderConfirmRateSmyk, viewPageOrderConfirmSubmittedOrder);
    }
    // Converts the failing id to its package:type/entry name, giving a message such as "Missing
    // required view with ID: <package>:id/page_order_confirm_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
