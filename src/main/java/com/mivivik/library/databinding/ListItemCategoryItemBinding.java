/*
 * Binds the category list item: a plain View line and a title TextView under a RelativeLayout
 * root. Both inflate overloads end in bind, which finds the line and then the title by id. It
 * builds the binding only when both exist; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class ListItemCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the line's element in the layout can be any view class.
   */
  @NonNull
  public final View listItemCategoryBlueLine;

  @NonNull
  public final TextView listItemCategoryTitle;

  private ListItemCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View listItemCategoryBlueLine, @NonNull TextView listItemCategoryTitle) {
    this.rootView = rootView;
    this.listItemCategoryBlueLine = listItemCategoryBlueLine;
    this.listItemCategoryTitle = listItemCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is bound; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // If the line view is missing, the title is never looked up and the message names
    // list_item_category_blue_line.
    missingId: {
      id = R.id.list_item_category_blue_line;
      View listItemCategoryBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryBlueLine == null) {
        break missingId;
      }

      id = R.id.list_item_category_title;
      TextView listItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryTitle == null) {
        break missingId;
      }

      return new ListItemCategoryItemBinding((RelativeLayout) rootView,
          listItemCategoryBlueLine, listItemCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
