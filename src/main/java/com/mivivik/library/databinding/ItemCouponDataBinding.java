/*
 * Holds direct references to twelve views of the inflated coupon item layout, so callers can fill
 * them without repeated lookups. Both inflate overloads inflate R.layout.item_coupon_data and pass
 * the root to bind. bind searches for each required id in a fixed order and stops with an
 * exception at the first one it cannot find. All references are final, so a binding always
 * describes the one view tree it was built from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCouponDataBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeFrom;

  @NonNull
  public final TextView activeFromTitle;

  @NonNull
  public final TextView activeTo;

  @NonNull
  public final TextView activeToTitle;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final ImageView okIcon;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Found under the root by its own id, so this is a different object from rootView even though it
   * has the same type.
   */
  @NonNull
  public final ConstraintLayout view6;

  /**
   * Private, so every instance comes from bind and holds only references that bind has already
   * checked are non-null.
   */
  private ItemCouponDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeFrom,
      @NonNull TextView activeFromTitle, @NonNull TextView activeTo, @NonNull TextView activeToTitle,
      @NonNull ImageView copyIcon, @NonNull TextView couponTitle, @NonNull TextView number,
      @NonNull TextView numberTitle, @NonNull ImageView okIcon, @NonNull View view4,
      @NonNull View view5, @NonNull ConstraintLayout view6) {
    this.rootView = rootView;
    this.activeFrom = activeFrom;
    this.activeFromTitle = activeFromTitle;
    this.activeTo = activeTo;
    this.activeToTitle = activeToTitle;
    this.copyIcon = copyIcon;
    this.couponTitle = couponTitle;
    this.number = number;
    this.numberTitle = numberTitle;
    this.okIcon = okIcon;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the new root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent it still uses that parent
    // to build matching layout parameters, and the next lines do the actual add. Passing
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_coupon_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id holds the first missing
      // view. For example, if active_from and active_from_title exist but active_to does not, id
      // is R.id.active_to, the nine later ids are never searched, and the message names active_to.
      id = R.id.active_from;
      TextView activeFrom = ViewBindings.findChildViewById(rootView, id);
      if (activeFrom == null) {
        break missingId;
      }

      id = R.id.active_from_title;
      TextView activeFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeFromTitle == null) {
        break missingId;
      }

      id = R.id.active_to;
      TextView activeTo = ViewBindings.findChildViewById(rootView, id);
      if (activeTo == null) {
        break missingId;
      }

      id = R.id.active_to_title;
      TextView activeToTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeToTitle == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.ok_icon;
      ImageView okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      ConstraintLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ItemCouponDataBinding((ConstraintLayout) rootView, activeFrom, activeFromTitle,
          activeTo, activeToTitle, copyIcon, couponTitle, number, numberTitle, okIcon, view4, view5,
          view6);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // exception text names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
