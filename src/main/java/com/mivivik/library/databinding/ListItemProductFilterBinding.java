/*
 * Binds the list_item_product_filter layout: a RelativeLayout root with an arrow ImageView and two
 * TextViews, a name and a title. The inflate overloads build the tree and delegate to bind. bind
 * resolves the three children in arrow, name, title order and throws a NullPointerException naming
 * the first one absent, so a returned binding never holds null views.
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

public final class ListItemProductFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryFilterArrow;

  @NonNull
  public final TextView categoryFilterName;

  @NonNull
  public final TextView categoryFilterTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which
   * null-check every view first.
   */
  private ListItemProductFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryFilterArrow, @NonNull TextView categoryFilterName,
      @NonNull TextView categoryFilterTitle) {
    this.rootView = rootView;
    this.categoryFilterArrow = categoryFilterArrow;
    this.categoryFilterName = categoryFilterName;
    this.categoryFilterTitle = categoryFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the layout's own root rather than
    // the parent. Attaching, which needs a non-null parent, is done afterwards.
    View root = inflater.inflate(R.layout.list_item_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. When a check breaks out of the block, id still holds the ID
    // that was not found, ready for the message.
    int id;
    missingId: {
      id = R.id.category_filter_arrow;
      ImageView categoryFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterArrow == null) {
        break missingId;
      }

      id = R.id.category_filter_name;
      TextView categoryFilterName = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterName == null) {
        break missingId;
      }

      id = R.id.category_filter_title;
      TextView categoryFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ListItemProductFilterBinding((RelativeLayout) rootView, categoryFilterArrow,
          categoryFilterName, categoryFilterTitle);
    }
    // Example: if the arrow and name exist but the title does not, this yields the resource name
    // of category_filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
