/*
 * Binds the fragment_payu layout, whose root is a NestedScrollView, to typed fields for eight
 * named views. Among them are the payment chooser widget from the imported PayU library and a
 * MaterialCardView. Six of its ids are the same as those used by the finalize-order payment
 * binding. Lookups search only the tree given to bind, so the two layouts do not clash. inflate
 * and bind work as in the other bindings: inflate builds the tree and delegates to bind, which
 * fails on the first absent view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.OrderProgressView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.google.android.material.card.MaterialCardView;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.widget.PaymentChooserWidget;

public final class FragmentPayuBinding implements ViewBinding {
  /**
   * A NestedScrollView rather than a RelativeLayout, so getRoot returns that type and bind casts
   * to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fragmentFinalizeOrderPaymentProgressBar;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final OrderProgressView pageOrderDeliveryProgress;

  @NonNull
  public final LinearLayout pageOrderPaymentBottomButton;

  @NonNull
  public final Button pageOrderPaymentPaymentButton;

  @NonNull
  public final SimpleNavigationBar pageOrderPaymentTopBar;

  /**
   * Typed to the widget class from the imported PayU library. If a view of another class sits at
   * that id, the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final PaymentChooserWidget paymentChooserWidget;

  @NonNull
  public final MaterialCardView removePaymentMethod;

  private FragmentPayuBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentFinalizeOrderPaymentProgressBar,
      @NonNull LinearLayout modulesTop, @NonNull OrderProgressView pageOrderDeliveryProgress,
      @NonNull LinearLayout pageOrderPaymentBottomButton,
      @NonNull Button pageOrderPaymentPaymentButton,
      @NonNull SimpleNavigationBar pageOrderPaymentTopBar,
      @NonNull PaymentChooserWidget paymentChooserWidget,
      @NonNull MaterialCardView removePaymentMethod) {
    this.rootView = rootView;
    this.fragmentFinalizeOrderPaymentProgressBar = fragmentFinalizeOrderPaymentProgressBar;
    this.modulesTop = modulesTop;
    this.pageOrderDeliveryProgress = pageOrderDeliveryProgress;
    this.pageOrderPaymentBottomButton = pageOrderPaymentBottomButton;
    this.pageOrderPaymentPaymentButton = pageOrderPaymentPaymentButton;
    this.pageOrderPaymentTopBar = pageOrderPaymentTopBar;
    this.paymentChooserWidget = paymentChooserWidget;
    this.removePaymentMethod = removePaymentMethod;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the NestedScrollView root. When
    // attachToParent is true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_payu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Views are checked in this order. For example, if both payment_chooser_widget and
    // remove_payment_method are absent, only payment_chooser_widget is reported, because the break
    // happens at the first null.
    missingId: {
      id = R.id.fragment_finalize_order_payment_progress_bar;
      FrameLayout fragmentFinalizeOrderPaymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFinalizeOrderPaymentProgressBar == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_progress;
      OrderProgressView pageOrderDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.page_order_payment_bottom_button;
      LinearLayout pageOrderPaymentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderPaymentBottomButton == null) {
        break missingId;
      }

      id = R.id.page_order_payment_payment_button;
      Button pageOrderPaymentPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderPaymentPaymentButton == null) {
        break missingId;
      }

      id = R.id.page_order_payment_top_bar;
      SimpleNavigationBar pageOrderPaymentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderPaymentTopBar == null) {
        break missingId;
      }

      id = R.id.payment_chooser_widget;
      PaymentChooserWidget paymentChooserWidget = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooserWidget == null) {
        break missingId;
      }

      id = R.id.remove_payment_method;
      MaterialCardView removePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (removePaymentMethod == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root of any type other than
      // NestedScrollView fails the cast.
      return new FragmentPayuBinding((NestedScrollView) rootView,
          fragmentFinalizeOrderPaymentProgressBar, modulesTop, pageOrderDeliveryProgress,
          pageOrderPaymentBottomButton, pageOrderPaymentPaymentButton, pageOrderPaymentTopBar,
          paymentChooserWidget, removePaymentMethod);
    }
    // Converts the id recorded before the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
