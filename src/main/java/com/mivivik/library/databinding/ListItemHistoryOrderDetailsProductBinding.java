/*
 * Binds the list_item_history_order_details_product layout to typed references to its twelve
 * required children. These are a photo ImageView, a LinearLayout size container and ten TextViews:
 * name, cancel, color, size, count and price, plus the L-named color, size, count and price views.
 * The inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * then hand the root to bind. bind looks up every child in a fixed order and stops at the first
 * absent one, reporting its resource name in a NullPointerException. No partly filled binding is
 * ever built.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemHistoryOrderDetailsProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind is the only place that sets it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyOrderDetailsProductCancel;

  @NonNull
  public final TextView historyOrderDetailsProductColor;

  @NonNull
  public final TextView historyOrderDetailsProductCount;

  @NonNull
  public final TextView historyOrderDetailsProductLColor;

  @NonNull
  public final TextView historyOrderDetailsProductLCount;

  @NonNull
  public final TextView historyOrderDetailsProductLPrice;

  @NonNull
  public final TextView historyOrderDetailsProductLSize;

  @NonNull
  public final TextView historyOrderDetailsProductName;

  @NonNull
  public final ImageView historyOrderDetailsProductPhoto;

  @NonNull
  public final TextView historyOrderDetailsProductPrice;

  @NonNull
  public final TextView historyOrderDetailsProductSize;

  /**
   * A container rather than a leaf widget, but still required: bind throws if the layout lacks
   * this ID.
   */
  @NonNull
  public final LinearLayout historyOrderDetailsSizeContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ListItemHistoryOrderDetailsProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyOrderDetailsProductCancel,
      @NonNull TextView historyOrderDetailsProductColor,
      @NonNull TextView historyOrderDetailsProductCount,
      @NonNull TextView historyOrderDetailsProductLColor,
      @NonNull TextView historyOrderDetailsProductLCount,
      @NonNull TextView historyOrderDetailsProductLPrice,
      @NonNull TextView historyOrderDetailsProductLSize,
      @NonNull TextView historyOrderDetailsProductName,
      @NonNull ImageView historyOrderDetailsProductPhoto,
      @NonNull TextView historyOrderDetailsProductPrice,
      @NonNull TextView historyOrderDetailsProductSize,
      @NonNull LinearLayout historyOrderDetailsSizeContainer) {
    this.rootView = rootView;
    this.historyOrderDetailsProductCancel = historyOrderDetailsProductCancel;
    this.historyOrderDetailsProductColor = historyOrderDetailsProductColor;
    this.historyOrderDetailsProductCount = historyOrderDetailsProductCount;
    this.historyOrderDetailsProductLColor = historyOrderDetailsProductLColor;
    this.historyOrderDetailsProductLCount = historyOrderDetailsProductLCount;
    this.historyOrderDetailsProductLPrice = historyOrderDetailsProductLPrice;
    this.historyOrderDetailsProductLSize = historyOrderDetailsProductLSize;
    this.historyOrderDetailsProductName = historyOrderDetailsProductName;
    this.historyOrderDetailsProductPhoto = historyOrderDetailsProductPhoto;
    this.historyOrderDetailsProductPrice = historyOrderDetailsProductPrice;
    this.historyOrderDetailsProductSize = historyOrderDetailsProductSize;
    this.historyOrderDetailsSizeContainer = historyOrderDetailsSizeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryOrderDetailsProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryOrderDetailsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_history_order_details_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryOrderDetailsProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing one decides the message. For example, a
      // layout lacking both the price and the size views reports
      // history_order_details_product_price, because price is checked first.
      id = R.id.history_order_details_product_cancel;
      TextView historyOrderDetailsProductCancel = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductCancel == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_color;
      TextView historyOrderDetailsProductColor = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductColor == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_count;
      TextView historyOrderDetailsProductCount = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductCount == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_l_color;
      TextView historyOrderDetailsProductLColor = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductLColor == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_l_count;
      TextView historyOrderDetailsProductLCount = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductLCount == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_l_price;
      TextView historyOrderDetailsProductLPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductLPrice == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_l_size;
      TextView historyOrderDetailsProductLSize = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductLSize == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_name;
      TextView historyOrderDetailsProductName = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductName == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_photo;
      ImageView historyOrderDetailsProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductPhoto == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_price;
      TextView historyOrderDetailsProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductPrice == null) {
        break missingId;
      }

      id = R.id.history_order_details_product_size;
      TextView historyOrderDetailsProductSize = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsProductSize == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only when all eleven earlier views were found.
      id = R.id.history_order_details_size_container;
      LinearLayout historyOrderDetailsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDetailsSizeContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every lookup has already passed.
      return new ListItemHistoryOrderDetailsProductBinding((LinearLayout) rootView,
          historyOrderDetailsProductCancel, historyOrderDetailsProductColor,
          historyOrderDetailsProductCount, historyOrderDetailsProductLColor,
          historyOrderDetailsProductLCount, historyOrderDetailsProductLPrice,
          historyOrderDetailsProductLSize, historyOrderDetailsProductName,
          historyOrderDetailsProductPhoto, historyOrderDetailsProductPrice,
          historyOrderDetailsProductSize, historyOrderDetailsSizeContainer);
    }
    // getResourceName turns the failed int ID into its full package:type/entry name so the message
    // identifies the child. If the ID is unknown to these resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
