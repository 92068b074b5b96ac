/*
 * Gives typed references to the views of the page_sort_page layout so callers do not have to look
 * up ids themselves. Both inflate variants build the layout and pass its root to bind. bind looks
 * up five required child ids in a fixed order and either builds the binding or throws on the first
 * one that is absent. The root must be a RelativeLayout, because bind casts it and getRoot returns
 * it as one. The references are final, so they keep pointing into the same view tree for as long
 * as the binding lives.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageSortPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  /**
   * Only stored here: nothing in this class sets an adapter or a layout manager on the list.
   */
  @NonNull
  public final RecyclerView pageSearchResultSort;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  private PageSortPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull RecyclerView pageSearchResultSort,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageSearchResultSort = pageSearchResultSort;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSortPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-specific layout params for the root, so
    // whoever adds it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSortPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params that
    // match the parent's type, and the explicit addView below does the attaching; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.page_sort_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSortPageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // The lookups run in this order and the first null ends the block, so only one missing id is
    // reported; with both modules_top and product_page_top_bar absent, the message names
    // modules_top.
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

      id = R.id.page_search_result_sort;
      RecyclerView pageSearchResultSort = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchResultSort == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      return new PageSortPageBinding((RelativeLayout) rootView, modulesBottom, modulesOverlayMenu,
          modulesTop, pageSearchResultSort, productPageTopBar);
    }
    // getResourceName turns the int id into its full package:type/name text, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
