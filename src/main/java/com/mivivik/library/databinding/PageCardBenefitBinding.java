/*
 * Holds direct references to the views of the card benefit page layout, obtained through inflate
 * or bind. inflate builds the tree from the layout resource and hands its root to bind, which
 * looks up thirteen views by id under a RelativeLayout root and passes them to the private
 * constructor. A missing view stops bind at the first gap and raises an exception naming that id,
 * so no partly filled binding is returned. Unlike the basket page binding, nothing here wraps a
 * sub-layout in its own binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and set only by the private constructor, so instances come solely from bind.
 */
public final class PageCardBenefitBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; unlike the basket binding, the root has no second
   * public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final LinearLayout modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageCardBenefitButtonHaveCard;

  @NonNull
  public final Button pageCardBenefitButtonJoin;

  @NonNull
  public final LinearLayout pageCardBenefitButtonsContainer;

  @NonNull
  public final FrameLayout pageCardBenefitProgressBar;

  @NonNull
  public final ScrollView pageCardBenefitScrollView;

  @NonNull
  public final SlideShowViewPager pageCardBenefitViewPager;

  @NonNull
  public final TabLayout pageCardTabLayout;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Stores references that bind has already checked for null.
   */
  private PageCardBenefitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout modulesBottom, @NonNull LinearLayout modulesContentSingle,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
      @NonNull Button pageCardBenefitButtonHaveCard, @NonNull Button pageCardBenefitButtonJoin,
      @NonNull LinearLayout pageCardBenefitButtonsContainer,
      @NonNull FrameLayout pageCardBenefitProgressBar,
      @NonNull ScrollView pageCardBenefitScrollView,
      @NonNull SlideShowViewPager pageCardBenefitViewPager, @NonNull TabLayout pageCardTabLayout,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageCardBenefitButtonHaveCard = pageCardBenefitButtonHaveCard;
    this.pageCardBenefitButtonJoin = pageCardBenefitButtonJoin;
    this.pageCardBenefitButtonsContainer = pageCardBenefitButtonsContainer;
    this.pageCardBenefitProgressBar = pageCardBenefitProgressBar;
    this.pageCardBenefitScrollView = pageCardBenefitScrollView;
    this.pageCardBenefitViewPager = pageCardBenefitViewPager;
    this.pageCardTabLayout = pageCardTabLayout;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters from
   * one.
   */
  @NonNull
  public static PageCardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is used to add the root after inflation.
   */
  @NonNull
  public static PageCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the returned view stays the layout root, while the parent still lets
    // LayoutInflater build layout parameters that match it.
    View root = inflater.inflate(R.layout.page_card_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static PageCardBenefitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id names the view that failed. For example, with close_btn absent the break happens at the
    // first step and close_btn is reported, even if later views are missing too.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      LinearLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.page_card_benefit_button_have_card;
      Button pageCardBenefitButtonHaveCard = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonHaveCard == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_button_join;
      Button pageCardBenefitButtonJoin = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonJoin == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_buttons_container;
      LinearLayout pageCardBenefitButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonsContainer == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_progress_bar;
      FrameLayout pageCardBenefitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitProgressBar == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_scroll_view;
      ScrollView pageCardBenefitScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitScrollView == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_view_pager;
      SlideShowViewPager pageCardBenefitViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitViewPager == null) {
        break missingId;
      }

      id = R.id.page_card_tab_layout;
      TabLayout pageCardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCardTabLayout == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Arguments follow the constructor's
      // order; several share a type, so a swap would compile and misplace views.
      return new PageCardBenefitBinding((RelativeLayout) rootView, closeBtn, modulesBottom,
          modulesContentSingle, modulesOverlayMenu, modulesTop, pageCardBenefitButtonHaveCard,
          pageCardBenefitButtonJoin, pageCardBenefitButtonsContainer, pageCardBenefitProgressBar,
          pageCardBenefitScrollView, pageCardBenefitViewPager, pageCardTabLayout, productPageTopBar);
    }
    // Resolves the failing id to its resource name, so the exception message identifies the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
