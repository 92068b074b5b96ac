/*
 * Binds the item_order_history_dispatch_detail layout, exposing its RelativeLayout root and the
 * dispatch_number TextView. Both inflate overloads end in bind, which requires that single view to
 * exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderHistoryDispatchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dispatchNumber;

  private ItemOrderHistoryDispatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dispatchNumber) {
    this.rootView = rootView;
    this.dispatchNumber = dispatchNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryDispatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true. A null parent with
    // a true flag therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_history_dispatch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryDispatchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dispatch_number;
      // A view with the dispatch_number id that is not a TextView throws ClassCastException at
      // this assignment, before the null check.
      TextView dispatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (dispatchNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemOrderHistoryDispatchDetailBinding((RelativeLayout) rootView, dispatchNumber);
    }
    // Reached only when the lookup returned null. The message then ends with a name of the form
    // package:id/dispatch_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
