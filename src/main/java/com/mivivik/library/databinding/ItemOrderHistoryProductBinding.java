/*
 * Binds the item_order_history_product layout: a ConstraintLayout holding a product's image, name,
 * price, quantity, size and colour text, a delete Button, two return-related texts, a sender
 * TextView, a FrameLayout sender container, textView4, textView9 and four Groups. Both inflate
 * overloads end in bind, which resolves all nineteen children in a fixed order and constructs the
 * binding only when each one is present. As a result, none of the public fields is ever null.
 * Price, quantity, size and colour each pair their text with a Group, so visibility can be set
 * through the Group.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderHistoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductColor;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. Changing it affects
   * all of its members, not just the colour text.
   */
  @NonNull
  public final Group itemOrderHistoryProductColorGroup;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductColorLabel;

  /**
   * A plain Button, unlike the AppCompat types used for the text and image views. Code that
   * receives it must expect that class.
   */
  @NonNull
  public final Button itemOrderHistoryProductDelete;

  @NonNull
  public final AppCompatImageView itemOrderHistoryProductImage;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductName;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductPrice;

  @NonNull
  public final Group itemOrderHistoryProductPriceGroup;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductQuantity;

  @NonNull
  public final Group itemOrderHistoryProductQuantityGroup;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductReturnDownload;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductReturnLabel;

  /**
   * Typed as TextView here, while ItemOrderDetailsPackageBinding binds the same
   * item_order_history_product_sender id as a LinearLayout. A lookup by this id means different
   * classes in the two layouts.
   */
  @NonNull
  public final TextView itemOrderHistoryProductSender;

  /**
   * A FrameLayout, so views can be added to or removed from it at runtime, apart from the fixed
   * children listed here.
   */
  @NonNull
  public final FrameLayout itemOrderHistoryProductSenderContainer;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductSize;

  @NonNull
  public final Group itemOrderHistoryProductSizeGroup;

  @NonNull
  public final AppCompatTextView itemOrderHistoryProductSizeLabel;

  /**
   * Named textView4 as its id stands in the layout. Like every field, it is required, so removing
   * it from the layout makes bind throw even if no caller reads it.
   */
  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Private, so bind is the only creator, and it calls this only after each of the nineteen
   * lookups has succeeded.
   */
  private ItemOrderHistoryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemOrderHistoryProductColor,
      @NonNull Group itemOrderHistoryProductColorGroup,
      @NonNull AppCompatTextView itemOrderHistoryProductColorLabel,
      @NonNull Button itemOrderHistoryProductDelete,
      @NonNull AppCompatImageView itemOrderHistoryProductImage,
      @NonNull AppCompatTextView itemOrderHistoryProductName,
      @NonNull AppCompatTextView itemOrderHistoryProductPrice,
      @NonNull Group itemOrderHistoryProductPriceGroup,
      @NonNull AppCompatTextView itemOrderHistoryProductQuantity,
      @NonNull Group itemOrderHistoryProductQuantityGroup,
      @NonNull AppCompatTextView itemOrderHistoryProductReturnDownload,
      @NonNull AppCompatTextView itemOrderHistoryProductReturnLabel,
      @NonNull TextView itemOrderHistoryProductSender,
      @NonNull FrameLayout itemOrderHistoryProductSenderContainer,
      @NonNull AppCompatTextView itemOrderHistoryProductSize,
      @NonNull Group itemOrderHistoryProductSizeGroup,
      @NonNull AppCompatTextView itemOrderHistoryProductSizeLabel,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView9) {
    this.rootView = rootView;
    this.itemOrderHistoryProductColor = itemOrderHistoryProductColor;
    this.itemOrderHistoryProductColorGroup = itemOrderHistoryProductColorGroup;
    this.itemOrderHistoryProductColorLabel = itemOrderHistoryProductColorLabel;
    this.itemOrderHistoryProductDelete = itemOrderHistoryProductDelete;
    this.itemOrderHistoryProductImage = itemOrderHistoryProductImage;
    this.itemOrderHistoryProductName = itemOrderHistoryProductName;
    this.itemOrderHistoryProductPrice = itemOrderHistoryProductPrice;
    this.itemOrderHistoryProductPriceGroup = itemOrderHistoryProductPriceGroup;
    this.itemOrderHistoryProductQuantity = itemOrderHistoryProductQuantity;
    this.itemOrderHistoryProductQuantityGroup = itemOrderHistoryProductQuantityGroup;
    this.itemOrderHistoryProductReturnDownload = itemOrderHistoryProductReturnDownload;
    this.itemOrderHistoryProductReturnLabel = itemOrderHistoryProductReturnLabel;
    this.itemOrderHistoryProductSender = itemOrderHistoryProductSender;
    this.itemOrderHistoryProductSenderContainer = itemOrderHistoryProductSenderContainer;
    this.itemOrderHistoryProductSize = itemOrderHistoryProductSize;
    this.itemOrderHistoryProductSizeGroup = itemOrderHistoryProductSizeGroup;
    this.itemOrderHistoryProductSizeLabel = itemOrderHistoryProductSizeLabel;
    this.textView4 = textView4;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the result is the layout's own root. A non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_order_history_product, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind operating on the inflated root. A true flag requires a
      // non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view, not only one from inflate. The view must be a ConstraintLayout
   * containing all nineteen ids; otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemOrderHistoryProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first missing view.
    // Lookups after that are skipped. The order is alphabetical by id name, so with several ids
    // missing, the alphabetically earliest one is reported.
    missingId: {
      id = R.id.item_order_history_product_color;
      // The generic result is cast on assignment. A view with this id but an unrelated class
      // throws ClassCastException, not the missing-view error.
      AppCompatTextView itemOrderHistoryProductColor = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductColor == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_color_group;
      Group itemOrderHistoryProductColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductColorGroup == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_color_label;
      AppCompatTextView itemOrderHistoryProductColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductColorLabel == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_delete;
      Button itemOrderHistoryProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductDelete == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_image;
      AppCompatImageView itemOrderHistoryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductImage == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_name;
      AppCompatTextView itemOrderHistoryProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductName == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_price;
      AppCompatTextView itemOrderHistoryProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductPrice == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_price_group;
      Group itemOrderHistoryProductPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductPriceGroup == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_quantity;
      AppCompatTextView itemOrderHistoryProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductQuantity == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_quantity_group;
      Group itemOrderHistoryProductQuantityGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductQuantityGroup == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_return_download;
      AppCompatTextView itemOrderHistoryProductReturnDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductReturnDownload == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_return_label;
      AppCompatTextView itemOrderHistoryProductReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductReturnLabel == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_sender;
      // Assigned to a TextView. If this id is resolved against a layout where it is a
      // LinearLayout, the assignment throws ClassCastException.
      TextView itemOrderHistoryProductSender = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSender == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_sender_container;
      FrameLayout itemOrderHistoryProductSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSenderContainer == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_size;
      AppCompatTextView itemOrderHistoryProductSize = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSize == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_size_group;
      Group itemOrderHistoryProductSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSizeGroup == null) {
        break missingId;
      }

      id = R.id.item_order_history_product_size_label;
      AppCompatTextView itemOrderHistoryProductSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryProductSizeLabel == null) {
        break missingId;
      }

      id = R.id.textView4;
      // textView4 and textView9 are required exactly like the named views. Missing either one
      // fails the whole bind.
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The argument order must match the
      // constructor's parameter order field by field.
      return new ItemOrderHistoryProductBinding((ConstraintLayout) rootView,
          itemOrderHistoryProductColor, itemOrderHistoryProductColorGroup,
          itemOrderHistoryProductColorLabel, itemOrderHistoryProductDelete,
          itemOrderHistoryProductImage, itemOrderHistoryProductName, itemOrderHistoryProductPrice,
          itemOrderHistoryProductPriceGroup, itemOrderHistoryProductQuantity,
          itemOrderHistoryProductQuantityGroup, itemOrderHistoryProductReturnDownload,
          itemOrderHistoryProductReturnLabel, itemOrderHistoryProductSender,
          itemOrderHistoryProductSenderContainer, itemOrderHistoryProductSize,
          itemOrderHistoryProductSizeGroup, itemOrderHistoryProductSizeLabel, textView4, textView9);
    }
    // Example: if colour, colour group and colour label are found but the delete button is
    // missing, id equals R.id.item_order_history_product_delete. The message then ends with a name
    // of the form package:id/item_order_history_product_delete, and the image and later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported here as NullPointerException carrying the resource name, never as
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
