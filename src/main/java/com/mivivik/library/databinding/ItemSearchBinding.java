/*
 * Binds a layout with a LinearLayout root that holds a separate content LinearLayout, an icon and
 * two text views, and exposes each as a typed field. inflate builds the tree and passes it to
 * bind. bind finds the four children by id in a fixed order and either returns a binding holding
 * all of them or throws at the first one it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this is looked up by id below the root, so it is a separate LinearLayout and
   * not the root itself.
   */
  @NonNull
  public final LinearLayout itemSearchContent;

  @NonNull
  public final ImageView itemSearchIcon;

  @NonNull
  public final TextView itemSearchText;

  @NonNull
  public final TextView itemSearchTextCategory;

  private ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSearchContent, @NonNull ImageView itemSearchIcon,
      @NonNull TextView itemSearchText, @NonNull TextView itemSearchTextCategory) {
    this.rootView = rootView;
    this.itemSearchContent = itemSearchContent;
    this.itemSearchIcon = itemSearchIcon;
    this.itemSearchText = itemSearchText;
    this.itemSearchTextCategory = itemSearchTextCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value passed to bind is always the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of the lookups decides the reported id. For example, if item_search_icon and
      // item_search_text are both absent, the icon is checked first, so the message names
      // item_search_icon.
      id = R.id.item_search_content;
      LinearLayout itemSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchContent == null) {
        break missingId;
      }

      id = R.id.item_search_icon;
      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // rather than breaking out.
      ImageView itemSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIcon == null) {
        break missingId;
      }

      id = R.id.item_search_text;
      TextView itemSearchText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchText == null) {
        break missingId;
      }

      id = R.id.item_search_text_category;
      TextView itemSearchTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTextCategory == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSearchBinding((LinearLayout) rootView, itemSearchContent, itemSearchIcon,
          itemSearchText, itemSearchTextCategory);
    }
    // getResourceName gives a name such as package:id/item_search_icon, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
