/*
 * Holds typed references to the views of the page_categories layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and passes
 * its root to bind, or a caller calls bind directly with a root inflated elsewhere. bind looks up
 * each required id under that root and wraps the search bar's view in its own nested binding. It
 * calls the private constructor only when every lookup succeeds and throws otherwise. The
 * resulting object is immutable; its root is kept private and reached through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.filtering.page.CategoriesView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PageCategoriesBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to RelativeLayout, so a layout with a
   * different root class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a nested binding rather than a View, so the search bar's own child views are
   * reachable through it.
   */
  @NonNull
  public final ModuleSearchBarNewBinding categoriesSearchBar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final NestedScrollView moduleMainScroll;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageCategoryButtonFilter;

  @NonNull
  public final CategoriesView pageCategoryCategoriesView;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private PageCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleSearchBarNewBinding categoriesSearchBar,
      @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull NestedScrollView moduleMainScroll, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesContentSingle, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageCategoryButtonFilter,
      @NonNull CategoriesView pageCategoryCategoriesView,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.categoriesSearchBar = categoriesSearchBar;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.moduleMainScroll = moduleMainScroll;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageCategoryButtonFilter = pageCategoryButtonFilter;
    this.pageCategoryCategoriesView = pageCategoryCategoriesView;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value the inflated root itself,
    // since attaching during inflation would make LayoutInflater return the parent instead. The
    // parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.page_categories, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoriesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, skipping the return and falling
    // through to the exception. Lookups run in a fixed order, so if main_appbar and modules_top
    // were both absent, only main_appbar would be reported.
    missingId: {
      View categoriesSearchBar;
      id = R.id.categories_search_bar;
      categoriesSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSearchBar == null) {
        break missingId;
      }
      // The nested binding's bind runs its own lookups on the found view before the remaining ids
      // here are searched.
      ModuleSearchBarNewBinding binding_categoriesSearchBar = ModuleSearchBarNewBinding.bind(categoriesSearchBar);

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.module_main_scroll;
      NestedScrollView moduleMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (moduleMainScroll == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      FrameLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_category_button_filter;
      Button pageCategoryButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryButtonFilter == null) {
        break missingId;
      }

      id = R.id.page_category_categories_view;
      CategoriesView pageCategoryCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryCategoriesView == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new PageCategoriesBinding((RelativeLayout) rootView, binding_categoriesSearchBar,
          mainAppbar, mainCollapsing, moduleMainScroll, modulesBottom, modulesContentSingle,
          modulesOverlayMenu, modulesTop, pageCategoryButtonFilter, pageCategoryCategoriesView,
          productPageTopBar);
    }
    // getResourceName turns the integer left in id into its package:type/entry name, so the
    // message names something ending in id/modules_top rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
