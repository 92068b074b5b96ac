/*
 * Gives typed, non-null references to the eight named views of the fragment_finalize_order_payment
 * layout, with a RelativeLayout root. inflate builds the tree and hands it to bind, and bind can
 * also be called directly on an existing tree. bind succeeds only if every id is found; otherwise
 * it throws, naming the first id in its lookup order that is absent. The class keeps no other
 * state, and each field is final once construction finishes.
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

public final class FragmentFinalizeOrderPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout fragmentFinalizeOrderPaymentProgressBar;

  /**
   * Typed only as View, so any view class at interaction_blocker is accepted, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View interactionBlocker;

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

  private FragmentFinalizeOrderPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull FrameLayout fragmentFinalizeOrderPaymentProgressBar, @NonNull View interactionBlocker,
      @NonNull LinearLayout modulesTop, @NonNull OrderProgressView pageOrderDeliveryProgress,
      @NonNull LinearLayout pageOrderPaymentBottomButton,
      @NonNull Button pageOrderPaymentPaymentButton,
      @NonNull SimpleNavigationBar pageOrderPaymentTopBar) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.fragmentFinalizeOrderPaymentProgressBar = fragmentFinalizeOrderPaymentProgressBar;
    this.interactionBlocker = interactionBlocker;
    this.modulesTop = modulesTop;
    this.pageOrderDeliveryProgress = pageOrderDeliveryProgress;
    this.pageOrderPaymentBottomButton = pageOrderPaymentBottomButton;
    this.pageOrderPaymentPaymentButton = pageOrderPaymentPaymentButton;
    this.pageOrderPaymentTopBar = pageOrderPaymentTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalizeOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalizeOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; the optional addView
    // then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finalize_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalizeOrderPaymentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break on a null result carries that
    // id out of the block to build the error message.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_finalize_order_payment_progress_bar;
      FrameLayout fragmentFinalizeOrderPaymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFinalizeOrderPaymentProgressBar == null) {
        break missingId;
      }

      id = R.id.interaction_blocker;
      View interactionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (interactionBlocker == null) {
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

      // Reached only when all eight lookups returned views. The cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new FragmentFinalizeOrderPaymentBinding((RelativeLayout) rootView, contentRecyclerView,
          fragmentFinalizeOrderPaymentProgressBar, interactionBlocker, modulesTop,
          pageOrderDeliveryProgress, pageOrderPaymentBottomButton, pageOrderPaymentPaymentButton,
          pageOrderPaymentTopBar);
    }
    // The resource name, such as one ending in "id/modules_top", identifies the missing view more
    // readably than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
