/*
 * Binds the seven required views of the page_category layout to public fields. It has the same
 * shape as the categories page binding, but a CategoriesAndFiltersView takes the place of the
 * search bar, app bar and scroll views. inflate inflates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind resolves every id under that root and either builds the
 * immutable binding or throws, naming the first id it could not find.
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

public final class PageCategoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final CategoriesAndFiltersView pageCategoryCategoriesAndFiltersView;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Only bind calls this, after checking each view for null, so the NonNull fields hold in every
   * instance.
   */
  private PageCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesContentSingle,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
      @NonNull Button pageCategoryButtonFilter,
      @NonNull CategoriesAndFiltersView pageCategoryCategoriesAndFiltersView,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageCategoryButtonFilter = pageCategoryButtonFilter;
    this.pageCategoryCategoriesAndFiltersView = pageCategoryCategoriesAndFiltersView;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the call return the inflated root itself. Attaching happens below
    // instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so later lookups are skipped and the
    // exception names that id. For instance, if modules_content_single is missing,
    // modules_overlay_menu and the ids after it are never searched.
    missingId: {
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

      id = R.id.page_category_categories_and_filters_view;
      CategoriesAndFiltersView pageCategoryCategoriesAndFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryCategoriesAndFiltersView == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new PageCategoryBinding((RelativeLayout) rootView, modulesBottom,
          modulesContentSingle, modulesOverlayMenu, modulesTop, pageCategoryButtonFilter,
          pageCategoryCategoriesAndFiltersView, productPageTopBar);
    }
    // The last id assigned before the break is resolved into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
