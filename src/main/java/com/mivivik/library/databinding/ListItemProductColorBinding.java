/*
 * Binds the list_item_product_color layout, a LinearLayout root holding a LinearLayout background
 * and a TextView, both required. inflate builds the tree, adds it to a parent only on request and
 * passes it to bind. bind returns a binding only when both children exist and otherwise throws,
 * naming the first missing ID.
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

public final class ListItemProductColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by list_item_product_size_background and typed LinearLayout. A view with that ID of
   * another type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout listItemProductSizeBackground;

  @NonNull
  public final TextView listItemProductSizeText;

  private ListItemProductColorBinding(@NonNull LinearLayout rootView,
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
  public static ListItemProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductColorBinding bind(@NonNull View rootView) {
    int id;
    // The background is checked before the text, so a layout missing both reports
    // list_item_product_size_background.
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

      // The cast requires the root itself to be a LinearLayout, separate from the background child
      // of the same type.
      return new ListItemProductColorBinding((LinearLayout) rootView, listItemProductSizeBackground,
          listItemProductSizeText);
    }
    // The int ID becomes its full resource name so the message points at the child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
