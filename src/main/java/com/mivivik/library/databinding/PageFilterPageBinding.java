/*
 * Binds the page_filter_page layout: a RelativeLayout root with three module containers, a filter
 * button, a categories-and-filters view and a navigation bar. inflate creates the tree and passes
 * it to bind. bind looks up the six required children by id, stops at the first missing one, and
 * otherwise hands them all to the private constructor. Callers get the root from getRoot and the
 * children as public final fields that are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageFilterPageBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot as a RelativeLayout; bind casts the passed view to
   * that type before it is stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageFilterPageButtonFilter;

  /**
   * A custom view type, so the layout must give this id to a CategoriesAndFiltersView for bind to
   * return it in this typed field.
   */
  @NonNull
  public final CategoriesAndFiltersView pageFiltersCategoriesAndFilters;

  @NonNull
  public final SimpleNavigationBar productFilterTopBar;

  /**
   * Private so that bind is the only caller, which guarantees every argument was already
   * null-checked.
   */
  private PageFilterPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageFilterPageButtonFilter,
      @NonNull CategoriesAndFiltersView pageFiltersCategoriesAndFilters,
      @NonNull SimpleNavigationBar productFilterTopBar) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageFilterPageButtonFilter = pageFilterPageButtonFilter;
    this.pageFiltersCategoriesAndFilters = pageFiltersCategoriesAndFilters;
    this.productFilterTopBar = productFilterTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the layout root comes back; the parent, if given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.page_filter_page, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFilterPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, skipping the later lookups and the
    // constructor, and goes to the error path.
    missingId: {
      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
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

      id = R.id.page_filter_page_button_filter;
      Button pageFilterPageButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterPageButtonFilter == null) {
        break missingId;
      }

      id = R.id.page_filters_categories_and_filters;
      CategoriesAndFiltersView pageFiltersCategoriesAndFilters = ViewBindings.findChildViewById(rootView, id);
      if (pageFiltersCategoriesAndFilters == null) {
        break missingId;
      }

      id = R.id.product_filter_top_bar;
      SimpleNavigationBar productFilterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productFilterTopBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PageFilterPageBinding((RelativeLayout) rootView, modulesBottom, modulesOverlayMenu,
          modulesTop, pageFilterPageButtonFilter, pageFiltersCategoriesAndFilters,
          productFilterTopBar);
    }
    // The failed id is turned into its resource name. Lookups run in the order above, so if both
    // modules_top and product_filter_top_bar are missing, only modules_top is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
