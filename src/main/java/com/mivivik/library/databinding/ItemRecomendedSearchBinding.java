/*
 * Binds a row with an ImageView, two TextViews and an included separator under a ConstraintLayout
 * root. inflate reads item_recomended_search and hands the tree to bind. bind looks up each child
 * by id, and passes the included view to ViewSeparatorBinding.bind, exposing the result as a
 * nested binding. The first missing id ends the lookup and becomes a NullPointerException naming
 * it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemRecomendedSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView5;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under R.id.include.
   */
  public final ViewSeparatorBinding include;

  public final TextView itemRecommendedSearchText;

  public final TextView itemRecommendedSearchTextCategory;

  private ItemRecomendedSearchBinding(ConstraintLayout rootView, ImageView imageView5,
      ViewSeparatorBinding include, TextView itemRecommendedSearchText,
      TextView itemRecommendedSearchTextCategory) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.include = include;
    this.itemRecommendedSearchText = itemRecommendedSearchText;
    this.itemRecommendedSearchTextCategory = itemRecommendedSearchTextCategory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRecomendedSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecomendedSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recomended_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecomendedSearchBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The included view is null-checked before ViewSeparatorBinding.bind runs, so this method
      // never hands that call a null view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Failures inside ViewSeparatorBinding.bind propagate as they are; they do not go through
      // the missing-id path below.
      ViewSeparatorBinding binding_include = ViewSeparatorBinding.bind(include);

      id = R.id.item_recommended_search_text;
      TextView itemRecommendedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendedSearchText == null) {
        break missingId;
      }

      id = R.id.item_recommended_search_text_category;
      TextView itemRecommendedSearchTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendedSearchTextCategory == null) {
        break missingId;
      }

      return new ItemRecomendedSearchBinding((ConstraintLayout) rootView, imageView5,
          binding_include, itemRecommendedSearchText, itemRecommendedSearchTextCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
