/*
 * Binds the page_category_filter layout, whose LinearLayout root holds a nested item binding, a
 * RecyclerView and a top navigation bar. inflate feeds the inflated root to bind. bind looks up
 * the three ids in order, wraps the first one in ItemCategoryFilterChildBinding, and throws naming
 * the first id that is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over an included item view, so that item's children are reached through this
   * field rather than by id.
   */
  @NonNull
  public final ItemCategoryFilterChildBinding pageCategoryFilterAnyCategory;

  @NonNull
  public final RecyclerView pageCategoryList;

  @NonNull
  public final SimpleNavigationBar pageCategoryTopBar;

  private PageCategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCategoryFilterChildBinding pageCategoryFilterAnyCategory,
      @NonNull RecyclerView pageCategoryList,
      @NonNull SimpleNavigationBar pageCategoryTopBar) {
    this.rootView = rootView;
    this.pageCategoryFilterAnyCategory = pageCategoryFilterAnyCategory;
    this.pageCategoryList = pageCategoryList;
    this.pageCategoryTopBar = pageCategoryTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the method returns the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoryFilterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break here skips the constructor call and lands on the exception, leaving id set to the
    // failing lookup.
    missingId: {
      View pageCategoryFilterAnyCategory;
      id = R.id.page_category_filter_any_category;
      pageCategoryFilterAnyCategory = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryFilterAnyCategory == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its own lookups happen even when
      // page_category_list turns out to be missing.
      ItemCategoryFilterChildBinding binding_pageCategoryFilterAnyCategory = ItemCategoryFilterChildBinding.bind(pageCategoryFilterAnyCategory);

      id = R.id.page_category_list;
      RecyclerView pageCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryList == null) {
        break missingId;
      }

      id = R.id.page_category_top_bar;
      SimpleNavigationBar pageCategoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryTopBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PageCategoryFilterBinding((LinearLayout) rootView,
          binding_pageCategoryFilterAnyCategory, pageCategoryList, pageCategoryTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
