/*
 * Binds the page_order_delivery layout, exposing nine child views as typed fields. These are a
 * plain View, a RecyclerView, a Button, an OrderProgressView, a SimpleNavigationBar and four
 * layout containers. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the nine ids in order and builds the binding only if all exist, throwing a
 * NullPointerException with the first missing id otherwise. A binding holds final references, so
 * it stays tied to the one tree it was bound to.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.OrderProgressView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageOrderDeliveryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the layout's top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under interaction_blocker passes the lookup.
   */
  @NonNull
  public final View interactionBlocker;

  @NonNull
  public final RelativeLayout modulesContentSingle;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final RecyclerView orderDeliveryRecyclerView;

  @NonNull
  public final LinearLayout pageOrderDeliveryPayment;

  @NonNull
  public final Button pageOrderDeliveryPaymentButton;

  @NonNull
  public final OrderProgressView pageOrderDeliveryProgress;

  @NonNull
  public final SimpleNavigationBar pageOrderDeliveryTopBar;

  /**
   * Typed FrameLayout even though its id is progressBar, so the view under R.id.progressBar must
   * be a FrameLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Private; only bind constructs it, after every argument has been found.
   */
  private PageOrderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull View interactionBlocker, @NonNull RelativeLayout modulesContentSingle,
      @NonNull LinearLayout modulesTop, @NonNull RecyclerView orderDeliveryRecyclerView,
      @NonNull LinearLayout pageOrderDeliveryPayment, @NonNull Button pageOrderDeliveryPaymentButton,
      @NonNull OrderProgressView pageOrderDeliveryProgress,
      @NonNull SimpleNavigationBar pageOrderDeliveryTopBar, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.interactionBlocker = interactionBlocker;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesTop = modulesTop;
    this.orderDeliveryRecyclerView = orderDeliveryRecyclerView;
    this.pageOrderDeliveryPayment = pageOrderDeliveryPayment;
    this.pageOrderDeliveryPaymentButton = pageOrderDeliveryPaymentButton;
    this.pageOrderDeliveryProgress = pageOrderDeliveryProgress;
    this.pageOrderDeliveryTopBar = pageOrderDeliveryTopBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the layout's root, which bind needs, rather
    // than the parent. A non-null parent still provides layout params, and addView attaches
    // afterwards, so attachToParent true presumes a non-null parent.
    View root = inflater.inflate(R.layout.page_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break exits this labeled block with id still set to the lookup that failed. For example,
    // if the recycler view is missing, id is R.id.order_delivery_recycler_view and the five
    // lookups after it never run.
    missingId: {
      id = R.id.interaction_blocker;
      View interactionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (interactionBlocker == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      RelativeLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.order_delivery_recycler_view;
      // A view under this id that is not a RecyclerView fails the implicit cast with
      // ClassCastException instead of breaking out as missing.
      RecyclerView orderDeliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_payment;
      LinearLayout pageOrderDeliveryPayment = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryPayment == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_payment_button;
      Button pageOrderDeliveryPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryPaymentButton == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_progress;
      OrderProgressView pageOrderDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_top_bar;
      SimpleNavigationBar pageOrderDeliveryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryTopBar == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camel-case, and the field and message use it
      // exactly as written.
      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the final check before the
      // binding exists.
      return new PageOrderDeliveryBinding((RelativeLayout) rootView, interactionBlocker,
          modulesContentSingle, modulesTop, orderDeliveryRecyclerView, pageOrderDeliveryPayment,
          pageOrderDeliveryPaymentButton, pageOrderDeliveryProgress, pageOrderDeliveryTopBar,
          progressBar);
    }
    // Reports the failing id by resource name, e.g. "Missing required view with ID:
    // <package>:id/progressBar" when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
