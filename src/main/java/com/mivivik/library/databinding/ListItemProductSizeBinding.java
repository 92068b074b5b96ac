/*
 * Binds the list_item_product_size layout, whose LinearLayout root must contain a background
 * LinearLayout and a TextView. Inflation always goes through bind. bind either returns a holder
 * with both views or throws a NullPointerException naming the missing one.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemProductSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemProductSizeBackground;

  @NonNull
  public final TextView listItemProductSizeText;

  private ListItemProductSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemProductSizeBackground,
      @NonNull TextView listItemProductSizeText) {
    this.rootView = rootView;
    this.listItemProductSizeBackground = listItemProductSizeBackground;
    this.listItemProductSizeText = listItemProductSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root, and it is added by hand
    // only on request. That manual add requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The background view is checked before the text view. If both are missing, the error names
    // the background ID, because the block exits at the first null.
    missingId: {
      id = R.id.list_item_product_size_background;
      LinearLayout listItemProductSizeBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductSizeBackground == null) {
        break missingId;
      }

      id = R.id.list_item_product_size_text;
      TextView listItemProductSizeText = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductSizeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemProductSizeBinding((LinearLayout) rootView, listItemProductSizeBackground,
          listItemProductSizeText);
    }
    // id still holds the last ID assigned before the break. If only the text view is missing, that
    // is list_item_product_size_text, and its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
