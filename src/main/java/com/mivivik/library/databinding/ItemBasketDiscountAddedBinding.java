/*
 * Binds the views of the item_basket_discount_added layout: a RelativeLayout root holding a
 * divider view, two TextViews and an ImageButton. A caller either calls inflate, which always ends
 * by calling bind, or passes an already inflated root straight to bind. bind looks up each child
 * by resource id in a fixed order. It then either builds an instance holding every reference or
 * throws, naming the first child it could not find. The fields are final and are set only in the
 * private constructor that bind calls.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBasketDiscountAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View discountDiv;

  @NonNull
  public final TextView layoutDiscountCodeAddedCode;

  @NonNull
  public final TextView layoutDiscountCodeAddedHeader;

  @NonNull
  public final ImageButton layoutDiscountCodeAddedRemove;

  private ItemBasketDiscountAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull View discountDiv, @NonNull TextView layoutDiscountCodeAddedCode,
      @NonNull TextView layoutDiscountCodeAddedHeader,
      @NonNull ImageButton layoutDiscountCodeAddedRemove) {
    this.rootView = rootView;
    this.discountDiv = discountDiv;
    this.layoutDiscountCodeAddedCode = layoutDiscountCodeAddedCode;
    this.layoutDiscountCodeAddedHeader = layoutDiscountCodeAddedHeader;
    this.layoutDiscountCodeAddedRemove = layoutDiscountCodeAddedRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketDiscountAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketDiscountAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; false keeps
    // the inflater from attaching it, which is done below only when asked.
    View root = inflater.inflate(R.layout.item_basket_discount_added, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketDiscountAddedBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.discount_div;
      View discountDiv = ViewBindings.findChildViewById(rootView, id);
      if (discountDiv == null) {
        break missingId;
      }

      id = R.id.layout_discount_code_added_code;
      TextView layoutDiscountCodeAddedCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedCode == null) {
        break missingId;
      }

      id = R.id.layout_discount_code_added_header;
      TextView layoutDiscountCodeAddedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedHeader == null) {
        break missingId;
      }

      id = R.id.layout_discount_code_added_remove;
      ImageButton layoutDiscountCodeAddedRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedRemove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind accepts
      // only a root of this layout's class.
      return new ItemBasketDiscountAddedBinding((RelativeLayout) rootView, discountDiv,
          layoutDiscountCodeAddedCode, layoutDiscountCodeAddedHeader,
          layoutDiscountCodeAddedRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
