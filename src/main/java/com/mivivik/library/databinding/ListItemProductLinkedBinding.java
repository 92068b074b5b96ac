/*
 * Binds the list_item_product_linked layout, whose ConstraintLayout root holds a background view,
 * an ImageView and a plus TextView. inflate builds the tree, attaches it to the parent only when
 * asked and passes the root to bind. bind finds each child in order and throws a
 * NullPointerException naming the first ID not found, so a returned binding holds three non-null
 * views.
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

public final class ListItemProductLinkedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying list_item_product_size_background satisfies the
   * lookup. The same ID is read as a LinearLayout in ListItemProductColorBinding.
   */
  @NonNull
  public final View listItemProductSizeBackground;

  @NonNull
  public final ImageView listItemRelatedProductImageview;

  @NonNull
  public final TextView listItemRelatedProductPlusTextview;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ListItemProductLinkedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listItemProductSizeBackground,
      @NonNull ImageView listItemRelatedProductImageview,
      @NonNull TextView listItemRelatedProductPlusTextview) {
    this.rootView = rootView;
    this.listItemProductSizeBackground = listItemProductSizeBackground;
    this.listItemRelatedProductImageview = listItemRelatedProductImageview;
    this.listItemRelatedProductPlusTextview = listItemRelatedProductPlusTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added afterwards when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductLinkedBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if the background and image are found but the plus text is not, the message names
    // list_item_related_product_plus_textview.
    int id;
    missingId: {
      id = R.id.list_item_product_size_background;
      View listItemProductSizeBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductSizeBackground == null) {
        break missingId;
      }

      id = R.id.list_item_related_product_imageview;
      ImageView listItemRelatedProductImageview = ViewBindings.findChildViewById(rootView, id);
      if (listItemRelatedProductImageview == null) {
        break missingId;
      }

      id = R.id.list_item_related_product_plus_textview;
      TextView listItemRelatedProductPlusTextview = ViewBindings.findChildViewById(rootView, id);
      if (listItemRelatedProductPlusTextview == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ListItemProductLinkedBinding((ConstraintLayout) rootView,
          listItemProductSizeBackground, listItemRelatedProductImageview,
          listItemRelatedProductPlusTextview);
    }
    // Converts the failed int ID into its full resource name, then throws it as the message of a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
