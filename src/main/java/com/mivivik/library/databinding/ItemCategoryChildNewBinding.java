/*
 * Binds item_category_child_new: a RelativeLayout root with an arrow ImageView, a name TextView
 * and an indentation view held only as View. bind must find all three below the root before it
 * builds an instance. Otherwise it throws, naming the first id not found.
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

public final class ItemCategoryChildNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryArrow;

  @NonNull
  public final TextView categoryChildName;

  /**
   * Typed as plain View, so any widget class under this id is accepted, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View itemCategoryChildNewLeftIndentation;

  private ItemCategoryChildNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryArrow, @NonNull TextView categoryChildName,
      @NonNull View itemCategoryChildNewLeftIndentation) {
    this.rootView = rootView;
    this.categoryArrow = categoryArrow;
    this.categoryChildName = categoryChildName;
    this.itemCategoryChildNewLeftIndentation = itemCategoryChildNewLeftIndentation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not made for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, never by the inflater; parent only shapes layout params.
    // Calling with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.item_category_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChildNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order is arrow, name, then indentation. Example: if the arrow and name are found but the
    // indentation is not, the message names item_category_child_new_left_indentation.
    missingId: {
      id = R.id.category_arrow;
      ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.category_child_name;
      TextView categoryChildName = ViewBindings.findChildViewById(rootView, id);
      if (categoryChildName == null) {
        break missingId;
      }

      id = R.id.item_category_child_new_left_indentation;
      View itemCategoryChildNewLeftIndentation = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryChildNewLeftIndentation == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast with ClassCastException.
      return new ItemCategoryChildNewBinding((RelativeLayout) rootView, categoryArrow,
          categoryChildName, itemCategoryChildNewLeftIndentation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
