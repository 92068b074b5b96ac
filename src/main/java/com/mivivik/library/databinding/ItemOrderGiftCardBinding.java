/*
 * Binds the item_order_gift_card layout, whose LinearLayout root must contain one CheckBox. Both
 * inflate overloads end in bind, which either builds the binding from that checkbox or throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemOrderGiftCardCheckbox;

  private ItemOrderGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemOrderGiftCardCheckbox) {
    this.rootView = rootView;
    this.itemOrderGiftCardCheckbox = itemOrderGiftCardCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_order_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only failure path through this block is a missing checkbox
    // id.
    missingId: {
      id = R.id.item_order_gift_card_checkbox;
      CheckBox itemOrderGiftCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGiftCardCheckbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, separately from
      // the missing-id error below.
      return new ItemOrderGiftCardBinding((LinearLayout) rootView, itemOrderGiftCardCheckbox);
    }
    // The message ends with the checkbox's full resource name, of the form
    // package:id/item_order_gift_card_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
