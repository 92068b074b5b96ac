/*
 * Binds an order entry row from R.layout.item_element_order, which has a RelativeLayout root. It
 * exposes nine views: a LinearLayout, five text views, an icon, a plain View and an inner
 * RelativeLayout. inflate inflates the layout and calls bind, which searches for the nine ids in a
 * fixed order. bind returns a binding only when every id resolves, and otherwise throws
 * NullPointerException naming the first absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemElementOrderBinding implements ViewBinding {
  /**
   * The RelativeLayout root of the row, returned by getRoot. bind casts the incoming view to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemElementLayout;

  @NonNull
  public final TextView itemElementOrderId;

  @NonNull
  public final TextView itemElementOrderPickupPoint;

  @NonNull
  public final TextView itemElementOrderStaticOrder;

  @NonNull
  public final TextView itemElementOrderStaticPickupPoint;

  @NonNull
  public final TextView itemElementOrderWaitingForReceipt;

  @NonNull
  public final ImageView lIcon;

  /**
   * Held as a plain View, found by the mod_multi_order_tint id. bind requires it like every other
   * field.
   */
  @NonNull
  public final View modMultiOrderTint;

  /**
   * A RelativeLayout found by the relavite_layout id under the root, so it is a different object
   * from rootView. It is looked up last, so a layout missing only this view still runs all eight
   * earlier lookups before failing.
   */
  @NonNull
  public final RelativeLayout relaviteLayout;

  private ItemElementOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemElementLayout, @NonNull TextView itemElementOrderId,
      @NonNull TextView itemElementOrderPickupPoint, @NonNull TextView itemElementOrderStaticOrder,
      @NonNull TextView itemElementOrderStaticPickupPoint,
      @NonNull TextView itemElementOrderWaitingForReceipt, @NonNull ImageView lIcon,
      @NonNull View modMultiOrderTint, @NonNull RelativeLayout relaviteLayout) {
    this.rootView = rootView;
    this.itemElementLayout = itemElementLayout;
    this.itemElementOrderId = itemElementOrderId;
    this.itemElementOrderPickupPoint = itemElementOrderPickupPoint;
    this.itemElementOrderStaticOrder = itemElementOrderStaticOrder;
    this.itemElementOrderStaticPickupPoint = itemElementOrderStaticPickupPoint;
    this.itemElementOrderWaitingForReceipt = itemElementOrderWaitingForReceipt;
    this.lIcon = lIcon;
    this.modMultiOrderTint = modMultiOrderTint;
    this.relaviteLayout = relaviteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElementOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElementOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout parameters. Attaching is
    // left to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_element_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElementOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared. For example, with l_icon absent, the
      // six lookups before it succeed, id becomes R.id.l_icon, the remaining two are skipped, and
      // the exception names l_icon.
      id = R.id.item_element_layout;
      LinearLayout itemElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemElementLayout == null) {
        break missingId;
      }

      id = R.id.item_element_order_id;
      TextView itemElementOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemElementOrderId == null) {
        break missingId;
      }

      id = R.id.item_element_order_pickup_point;
      TextView itemElementOrderPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemElementOrderPickupPoint == null) {
        break missingId;
      }

      id = R.id.item_element_order_static_order;
      TextView itemElementOrderStaticOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemElementOrderStaticOrder == null) {
        break missingId;
      }

      id = R.id.item_element_order_static_pickup_point;
      TextView itemElementOrderStaticPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemElementOrderStaticPickupPoint == null) {
        break missingId;
      }

      id = R.id.item_element_order_waiting_for_receipt;
      TextView itemElementOrderWaitingForReceipt = ViewBindings.findChildViewById(rootView, id);
      if (itemElementOrderWaitingForReceipt == null) {
        break missingId;
      }

      id = R.id.l_icon;
      ImageView lIcon = ViewBindings.findChildViewById(rootView, id);
      if (lIcon == null) {
        break missingId;
      }

      id = R.id.mod_multi_order_tint;
      View modMultiOrderTint = ViewBindings.findChildViewById(rootView, id);
      if (modMultiOrderTint == null) {
        break missingId;
      }

      id = R.id.relavite_layout;
      RelativeLayout relaviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaviteLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine children are found, so a
      // missing child is always reported before a wrong root type.
      return new ItemElementOrderBinding((RelativeLayout) rootView, itemElementLayout,
          itemElementOrderId, itemElementOrderPickupPoint, itemElementOrderStaticOrder,
          itemElementOrderStaticPickupPoint, itemElementOrderWaitingForReceipt, lIcon,
          modMultiOrderTint, relaviteLayout);
    }
    // Reached only through a break, and each break follows an assignment to id, so the name
    // resolved here is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
