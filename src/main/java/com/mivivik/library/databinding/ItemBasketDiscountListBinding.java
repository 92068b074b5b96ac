/*
 * Binds the item_basket_discount_list layout, a RelativeLayout root that wraps one RecyclerView.
 * inflate and bind follow the same path as the other bindings. The root is inflated detached and
 * attached on request, then its child is looked up. If the child is absent, bind throws with the
 * child's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBasketDiscountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemBasketDiscountList;

  /**
   * Holds the same object as rootView; both come from the one cast of rootView in bind.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemBasketDiscountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemBasketDiscountList, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.itemBasketDiscountList = itemBasketDiscountList;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basket_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketDiscountListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.item_basket_discount_list;
      // findChildViewById searches below rootView, not rootView itself, so the root is taken by a
      // cast further down rather than by id.
      RecyclerView itemBasketDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketDiscountList == null) {
        break missingId;
      }

      // Only one lookup here can fail, so when the throw below runs, id always holds
      // item_basket_discount_list.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemBasketDiscountListBinding((RelativeLayout) rootView, itemBasketDiscountList,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
