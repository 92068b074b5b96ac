/*
 * Binds item_category_filter_group: a RelativeLayout root with a dropdown-arrow ImageView and a
 * text view. inflate builds the layout detached, attaches it if asked, then calls bind. bind finds
 * both children before it builds an instance and throws on the first one absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCategoryFilterGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCategoryFilterGroupDropdownArrow;

  @NonNull
  public final TextView itemCategoryFilterGroupText;

  private ItemCategoryFilterGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCategoryFilterGroupDropdownArrow,
      @NonNull TextView itemCategoryFilterGroupText) {
    this.rootView = rootView;
    this.itemCategoryFilterGroupDropdownArrow = itemCategoryFilterGroupDropdownArrow;
    this.itemCategoryFilterGroupText = itemCategoryFilterGroupText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root's layout params are not made for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, and parent is passed only for layout params.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_category_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The arrow is searched first. If it is missing, the text lookup never runs and the message
    // names item_category_filter_group_dropdown_arrow.
    missingId: {
      id = R.id.item_category_filter_group_dropdown_arrow;
      ImageView itemCategoryFilterGroupDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterGroupDropdownArrow == null) {
        break missingId;
      }

      id = R.id.item_category_filter_group_text;
      TextView itemCategoryFilterGroupText = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterGroupText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ItemCategoryFilterGroupBinding((RelativeLayout) rootView,
          itemCategoryFilterGroupDropdownArrow, itemCategoryFilterGroupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
