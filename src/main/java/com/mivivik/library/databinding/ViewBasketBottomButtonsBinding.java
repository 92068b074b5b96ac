/*
 * Binds a bottom-buttons layout whose root is a FrameLayout holding two AppCompatButton children.
 * Inflating the layout and binding an existing view both end in bind. bind casts the root, looks
 * up both buttons by id and builds the holder only when both are present. The root is exposed
 * twice, through getRoot and through pageBasketOrderButtons, and both return the same FrameLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewBasketBottomButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is an alias of the root FrameLayout, filled by a cast rather than a search, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final FrameLayout pageBasketOrderButtons;

  @NonNull
  public final AppCompatButton viewBasketBottomButtonsButtonAdd;

  @NonNull
  public final AppCompatButton viewBasketBottomButtonsButtonMakeOrder;

  private ViewBasketBottomButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pageBasketOrderButtons,
      @NonNull AppCompatButton viewBasketBottomButtonsButtonAdd,
      @NonNull AppCompatButton viewBasketBottomButtonsButtonMakeOrder) {
    this.rootView = rootView;
    this.pageBasketOrderButtons = pageBasketOrderButtons;
    this.viewBasketBottomButtonsButtonAdd = viewBasketBottomButtonsButtonAdd;
    this.viewBasketBottomButtonsButtonMakeOrder = viewBasketBottomButtonsButtonMakeOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only provides LayoutParams and the returned view is the
    // FrameLayout root. The manual addView then attaches it, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.view_basket_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketBottomButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before child ids are examined.
      FrameLayout pageBasketOrderButtons = (FrameLayout) rootView;

      id = R.id.view_basket_bottom_buttons_button_add;
      AppCompatButton viewBasketBottomButtonsButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketBottomButtonsButtonAdd == null) {
        break missingId;
      }

      id = R.id.view_basket_bottom_buttons_button_make_order;
      // This lookup runs after the add button, so if both buttons are absent the exception names
      // the add button's id.
      AppCompatButton viewBasketBottomButtonsButtonMakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketBottomButtonsButtonMakeOrder == null) {
        break missingId;
      }

      return new ViewBasketBottomButtonsBinding((FrameLayout) rootView, pageBasketOrderButtons,
          viewBasketBottomButtonsButtonAdd, viewBasketBottomButtonsButtonMakeOrder);
    }
    // Converts the id of the failed lookup into its resource name to make the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
