/*
 * Binds the list_item_order_history layout: a LinearLayout root with a ConstraintLayout and five
 * TextViews, three L-named and two holding the status and value. Callers either inflate the layout
 * through inflate, which defers to bind, or pass an existing root straight to bind. bind fetches
 * each child in declaration order, and the first absent one stops the search. That child's
 * resource name goes into a NullPointerException, so every field of a returned binding is
 * non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the TextViews. bind looks it up first, so a layout missing it fails before any
   * TextView is checked.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView listItemOrderHistoryLOrderHeaer;

  @NonNull
  public final TextView listItemOrderHistoryLStatus;

  @NonNull
  public final TextView listItemOrderHistoryLValue;

  @NonNull
  public final TextView listItemOrderHistoryStatus;

  @NonNull
  public final TextView listItemOrderHistoryValue;

  private ListItemOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView listItemOrderHistoryLOrderHeaer,
      @NonNull TextView listItemOrderHistoryLStatus, @NonNull TextView listItemOrderHistoryLValue,
      @NonNull TextView listItemOrderHistoryStatus, @NonNull TextView listItemOrderHistoryValue) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.listItemOrderHistoryLOrderHeaer = listItemOrderHistoryLOrderHeaer;
    this.listItemOrderHistoryLStatus = listItemOrderHistoryLStatus;
    this.listItemOrderHistoryLValue = listItemOrderHistoryLValue;
    this.listItemOrderHistoryStatus = listItemOrderHistoryStatus;
    this.listItemOrderHistoryValue = listItemOrderHistoryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, so the
    // binding is built the same way whether or not it is attached. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a check breaks out, id still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // If constraintLayout3 was found but this lookup returns null, the message names
      // list_item_order_history_l_order_heaer rather than the container.
      id = R.id.list_item_order_history_l_order_heaer;
      TextView listItemOrderHistoryLOrderHeaer = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHistoryLOrderHeaer == null) {
        break missingId;
      }

      id = R.id.list_item_order_history_l_status;
      TextView listItemOrderHistoryLStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHistoryLStatus == null) {
        break missingId;
      }

      id = R.id.list_item_order_history_l_value;
      TextView listItemOrderHistoryLValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHistoryLValue == null) {
        break missingId;
      }

      id = R.id.list_item_order_history_status;
      TextView listItemOrderHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHistoryStatus == null) {
        break missingId;
      }

      id = R.id.list_item_order_history_value;
      TextView listItemOrderHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHistoryValue == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ListItemOrderHistoryBinding((LinearLayout) rootView, constraintLayout3,
          listItemOrderHistoryLOrderHeaer, listItemOrderHistoryLStatus, listItemOrderHistoryLValue,
          listItemOrderHistoryStatus, listItemOrderHistoryValue);
    }
    // getResourceName expands the int ID into its full resource name for the message. It throws
    // Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
