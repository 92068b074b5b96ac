/*
 * Gives typed, non-null references to the nine named views of the fragment_availabity_product
 * layout, plus its RelativeLayout root. Callers either call inflate, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. bind looks each id up in a fixed
 * order and either returns a fully populated instance or throws. An instance therefore never holds
 * a missing view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class FragmentAvailabityProductBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot; bind fills it by casting the view it is given, so
   * that view must itself be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availabityNoShopFound;

  @NonNull
  public final RecyclerView availabityRecycler;

  @NonNull
  public final ProgressBar lProgress;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final CheckBoxRegister onlyShopWithProduct;

  @NonNull
  public final LinearLayout pageContent;

  /**
   * Holds a nested binding rather than a view: it wraps whatever sits at page_search_search, and
   * the search bar's own children are reached through it.
   */
  @NonNull
  public final ModuleSearchBarNewBinding pageSearchSearch;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  private FragmentAvailabityProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availabityNoShopFound, @NonNull RecyclerView availabityRecycler,
      @NonNull ProgressBar lProgress, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull CheckBoxRegister onlyShopWithProduct,
      @NonNull LinearLayout pageContent, @NonNull ModuleSearchBarNewBinding pageSearchSearch,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.availabityNoShopFound = availabityNoShopFound;
    this.availabityRecycler = availabityRecycler;
    this.lProgress = lProgress;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.onlyShopWithProduct = onlyShopWithProduct;
    this.pageContent = pageContent;
    this.pageSearchSearch = pageSearchSearch;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_availabity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabityProductBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves id
    // holding that view's id, and the code after the block reports it. Only the first missing view
    // in this order is named.
    missingId: {
      id = R.id.availabity_no_shop_found;
      TextView availabityNoShopFound = ViewBindings.findChildViewById(rootView, id);
      if (availabityNoShopFound == null) {
        break missingId;
      }

      id = R.id.availabity_recycler;
      RecyclerView availabityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availabityRecycler == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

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

      id = R.id.only_shop_with_product;
      CheckBoxRegister onlyShopWithProduct = ViewBindings.findChildViewById(rootView, id);
      if (onlyShopWithProduct == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.page_search_search;
      // Found as a plain View because it is handed straight to the nested binding's bind, whose
      // result is what the field keeps.
      View pageSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchSearch == null) {
        break missingId;
      }
      ModuleSearchBarNewBinding binding_pageSearchSearch = ModuleSearchBarNewBinding.bind(pageSearchSearch);

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new FragmentAvailabityProductBinding((RelativeLayout) rootView, availabityNoShopFound,
          availabityRecycler, lProgress, modulesBottom, modulesOverlayMenu, onlyShopWithProduct,
          pageContent, binding_pageSearchSearch, productPageTopBar);
    }
    // Turns the numeric id into its "package:id/entry" name. If the progress bar is absent, for
    // example, the message ends in "id/l_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
