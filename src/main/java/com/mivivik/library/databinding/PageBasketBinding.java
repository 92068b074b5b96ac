/*
 * Holds direct references to every view of the basket page layout, so callers can reach them
 * without repeated lookups. A caller gets an instance through one of the inflate methods, which
 * build the view tree and hand its root to bind, or by calling bind on a tree it already has. bind
 * looks up each required view by id under the root, wraps two sub-layouts in their own binding
 * objects, and passes everything to the private constructor. If a required view is absent, bind
 * stops at the first gap and throws with that view's resource name, so a half-filled binding is
 * never returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.BasketPage.view.BasketBottomButtonsView;
import com.mivivik.library.Pages.BasketPage.view.DiscountCodeView;
import com.mivivik.library.Pages.BasketPage.view.SmykCardView;
import com.mivivik.library.R;

/**
 * Every reference is final and set once in the constructor. The constructor is private, so the
 * only way to obtain an instance is through bind, called directly or via inflate.
 */
public final class PageBasketBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; relativeLayout5 points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding that MultiplePackagesLayoutBinding.bind builds from the view
   * with this id, so that sub-layout's children are reached through this object.
   */
  @NonNull
  public final MultiplePackagesLayoutBinding basketMultiplePackagesLayout;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final NestedScrollView modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final FrameLayout modulesTop;

  @NonNull
  public final DiscountCodeView pageBasketAddDiscountCodeView;

  /**
   * A ConstraintLayout helper held like any other view; bind requires it to exist just as it does
   * the rest.
   */
  @NonNull
  public final Group pageBasketContentGroup;

  @NonNull
  public final RecyclerView pageBasketCouponsRecycler;

  @NonNull
  public final View pageBasketDivider1;

  @NonNull
  public final View pageBasketDivider2;

  @NonNull
  public final View pageBasketDivider3;

  @NonNull
  public final View pageBasketDivider4;

  @NonNull
  public final View pageBasketDivider5;

  @NonNull
  public final AppCompatImageView pageBasketEmptyBasketImg;

  @NonNull
  public final FrameLayout pageBasketLoader;

  @NonNull
  public final TextView pageBasketNoItems;

  @NonNull
  public final LinearLayoutCompat pageBasketNoItemsView;

  @NonNull
  public final BasketBottomButtonsView pageBasketOrderButtons;

  @NonNull
  public final RecyclerView pageBasketRecycler;

  @NonNull
  public final SmykCardView pageBasketSmykCardView;

  /**
   * Nested binding for the summary view, built the same way as basketMultiplePackagesLayout.
   */
  @NonNull
  public final ItemBasketSumUpBinding pageBasketSummary;

  @NonNull
  public final RecyclerView pageBasketVouchersRecycler;

  @NonNull
  public final LinearLayoutCompat pageBasketVouchersRecyclerWrapper;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * The root layout itself rather than a looked-up child: bind fills it by casting rootView, so it
   * is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final FrameLayout someProductsAreLessInWarehouseLayout;

  @NonNull
  public final FrameLayout someProductsAreNotAvailableLayout;

  /**
   * Only stores its arguments; bind has already checked that each looked-up view is non-null
   * before calling it.
   */
  private PageBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiplePackagesLayoutBinding basketMultiplePackagesLayout,
      @NonNull LinearLayout modulesBottom, @NonNull NestedScrollView modulesContentSingle,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull FrameLayout modulesTop,
      @NonNull DiscountCodeView pageBasketAddDiscountCodeView,
      @NonNull Group pageBasketContentGroup, @NonNull RecyclerView pageBasketCouponsRecycler,
      @NonNull View pageBasketDivider1, @NonNull View pageBasketDivider2,
      @NonNull View pageBasketDivider3, @NonNull View pageBasketDivider4,
      @NonNull View pageBasketDivider5, @NonNull AppCompatImageView pageBasketEmptyBasketImg,
      @NonNull FrameLayout pageBasketLoader, @NonNull TextView pageBasketNoItems,
      @NonNull LinearLayoutCompat pageBasketNoItemsView,
      @NonNull BasketBottomButtonsView pageBasketOrderButtons,
      @NonNull RecyclerView pageBasketRecycler, @NonNull SmykCardView pageBasketSmykCardView,
      @NonNull ItemBasketSumUpBinding pageBasketSummary,
      @NonNull RecyclerView pageBasketVouchersRecycler,
      @NonNull LinearLayoutCompat pageBasketVouchersRecyclerWrapper,
      @NonNull SimpleNavigationBar productPageTopBar, @NonNull ConstraintLayout relativeLayout5,
      @NonNull FrameLayout someProductsAreLessInWarehouseLayout,
      @NonNull FrameLayout someProductsAreNotAvailableLayout) {
    this.rootView = rootView;
    this.basketMultiplePackagesLayout = basketMultiplePackagesLayout;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageBasketAddDiscountCodeView = pageBasketAddDiscountCodeView;
    this.pageBasketContentGroup = pageBasketContentGroup;
    this.pageBasketCouponsRecycler = pageBasketCouponsRecycler;
    this.pageBasketDivider1 = pageBasketDivider1;
    this.pageBasketDivider2 = pageBasketDivider2;
    this.pageBasketDivider3 = pageBasketDivider3;
    this.pageBasketDivider4 = pageBasketDivider4;
    this.pageBasketDivider5 = pageBasketDivider5;
    this.pageBasketEmptyBasketImg = pageBasketEmptyBasketImg;
    this.pageBasketLoader = pageBasketLoader;
    this.pageBasketNoItems = pageBasketNoItems;
    this.pageBasketNoItemsView = pageBasketNoItemsView;
    this.pageBasketOrderButtons = pageBasketOrderButtons;
    this.pageBasketRecycler = pageBasketRecycler;
    this.pageBasketSmykCardView = pageBasketSmykCardView;
    this.pageBasketSummary = pageBasketSummary;
    this.pageBasketVouchersRecycler = pageBasketVouchersRecycler;
    this.pageBasketVouchersRecyclerWrapper = pageBasketVouchersRecyclerWrapper;
    this.productPageTopBar = productPageTopBar;
    this.relativeLayout5 = relativeLayout5;
    this.someProductsAreLessInWarehouseLayout = someProductsAreLessInWarehouseLayout;
    this.someProductsAreNotAvailableLayout = someProductsAreNotAvailableLayout;
  }

  /**
   * Returns the outermost view, which callers hand to a container or set as content; the return
   * type is narrowed from the interface's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root is not attached and gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static PageBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PageBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachment is always off here. LayoutInflater then uses the parent
    // only to create layout parameters that fit it, and the returned view stays the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.page_basket, parent, false);
    // Attaching by addView after inflation appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the page's views, whether just inflated or obtained elsewhere.
   * rootView must be a ConstraintLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static PageBasketBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id before looking it up, and any null result breaks out of this block,
    // so reaching the return at its end means every lookup succeeded. Lookups run in a fixed
    // order: if basket_multiple_packages_layout and modules_top were both missing, id would hold
    // basket_multiple_packages_layout when the block is left, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.basket_multiple_packages_layout;
      // findChildViewById searches the views below rootView and yields null when none has this id,
      // which is what triggers the break.
      View basketMultiplePackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketMultiplePackagesLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before any of the remaining
      // lookups run.
      MultiplePackagesLayoutBinding binding_basketMultiplePackagesLayout = MultiplePackagesLayoutBinding.bind(basketMultiplePackagesLayout);

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      NestedScrollView modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      FrameLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_basket_add_discount_code_view;
      DiscountCodeView pageBasketAddDiscountCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketAddDiscountCodeView == null) {
        break missingId;
      }

      id = R.id.page_basket_content_group;
      Group pageBasketContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketContentGroup == null) {
        break missingId;
      }

      id = R.id.page_basket_coupons_recycler;
      RecyclerView pageBasketCouponsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketCouponsRecycler == null) {
        break missingId;
      }

      id = R.id.page_basket_divider_1;
      View pageBasketDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketDivider1 == null) {
        break missingId;
      }

      id = R.id.page_basket_divider_2;
      View pageBasketDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketDivider2 == null) {
        break missingId;
      }

      id = R.id.page_basket_divider_3;
      View pageBasketDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketDivider3 == null) {
        break missingId;
      }

      id = R.id.page_basket_divider_4;
      View pageBasketDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketDivider4 == null) {
        break missingId;
      }

      id = R.id.page_basket_divider_5;
      View pageBasketDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketDivider5 == null) {
        break missingId;
      }

      id = R.id.page_basket_empty_basket_img;
      AppCompatImageView pageBasketEmptyBasketImg = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketEmptyBasketImg == null) {
        break missingId;
      }

      id = R.id.page_basket_loader;
      FrameLayout pageBasketLoader = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketLoader == null) {
        break missingId;
      }

      id = R.id.page_basket_no_items;
      TextView pageBasketNoItems = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketNoItems == null) {
        break missingId;
      }

      id = R.id.page_basket_no_items_view;
      LinearLayoutCompat pageBasketNoItemsView = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketNoItemsView == null) {
        break missingId;
      }

      id = R.id.page_basket_order_buttons;
      BasketBottomButtonsView pageBasketOrderButtons = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderButtons == null) {
        break missingId;
      }

      id = R.id.page_basket_recycler;
      RecyclerView pageBasketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketRecycler == null) {
        break missingId;
      }

      id = R.id.page_basket_smyk_card_view;
      SmykCardView pageBasketSmykCardView = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketSmykCardView == null) {
        break missingId;
      }

      id = R.id.page_basket_summary;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View pageBasketSummary = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketSummary == null) {
        break missingId;
      }
      ItemBasketSumUpBinding binding_pageBasketSummary = ItemBasketSumUpBinding.bind(pageBasketSummary);

      id = R.id.page_basket_vouchers_recycler;
      RecyclerView pageBasketVouchersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketVouchersRecycler == null) {
        break missingId;
      }

      id = R.id.page_basket_vouchers_recycler_wrapper;
      LinearLayoutCompat pageBasketVouchersRecyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketVouchersRecyclerWrapper == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, cast to ConstraintLayout.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.some_products_are_less_in_warehouse_layout;
      FrameLayout someProductsAreLessInWarehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (someProductsAreLessInWarehouseLayout == null) {
        break missingId;
      }

      id = R.id.some_products_are_not_available_layout;
      FrameLayout someProductsAreNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (someProductsAreNotAvailableLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments must follow the
      // constructor's parameter order exactly; many parameters share a type, so a swap would still
      // compile and put views in the wrong fields.
      return new PageBasketBinding((ConstraintLayout) rootView, binding_basketMultiplePackagesLayout,
          modulesBottom, modulesContentSingle, modulesOverlayMenu, modulesTop,
          pageBasketAddDiscountCodeView, pageBasketContentGroup, pageBasketCouponsRecycler,
          pageBasketDivider1, pageBasketDivider2, pageBasketDivider3, pageBasketDivider4,
          pageBasketDivider5, pageBasketEmptyBasketImg, pageBasketLoader, pageBasketNoItems,
          pageBasketNoItemsView, pageBasketOrderButtons, pageBasketRecycler, pageBasketSmykCardView,
          binding_pageBasketSummary, pageBasketVouchersRecycler, pageBasketVouchersRecyclerWrapper,
          productPageTopBar, relativeLayout5, someProductsAreLessInWarehouseLayout,
          someProductsAreNotAvailableLayout);
    }
    // Turns the numeric id of the first missing view into its resource name, of the form
    // package:id/entry, so the message names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent required view; callers that catch it find the
    // view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
