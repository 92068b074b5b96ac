/*
 * Binds the views of the page_basic_top_bar layout, whose root is a RelativeLayout, including an
 * app bar and a collapsing toolbar, to typed final fields. inflate creates the tree, attaches it
 * only through an explicit addView, and hands the root to bind. bind looks up each required child
 * in a fixed order and stops at the first gap with a NullPointerException naming it. Compared with
 * PageBasicBinding, bind looks up the app bar and the collapsing toolbar first and has no
 * coordinator lookup; otherwise the steps match.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * bind is the only producer of instances, so all thirteen public fields are non-null references
 * into a single inflated tree.
 */
public final class PageBasicTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every other child, this is looked up below the root in bind.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final NestedScrollView moduleMainScroll;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesContentOverlay;

  @NonNull
  public final FrameLayout modulesContentSingle;

  @NonNull
  public final LinearLayout modulesMain;

  @NonNull
  public final FrameLayout modulesOverlay;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final RelativeLayout modulesRoot;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final RecyclerView snackbarsHolderPage;

  private PageBasicTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull NestedScrollView moduleMainScroll, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesContentOverlay, @NonNull FrameLayout modulesContentSingle,
      @NonNull LinearLayout modulesMain, @NonNull FrameLayout modulesOverlay,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull RelativeLayout modulesRoot,
      @NonNull LinearLayout modulesTop, @NonNull RecyclerView snackbarsHolderPage) {
    this.rootView = rootView;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.moduleMainScroll = moduleMainScroll;
    this.modulesBottom = modulesBottom;
    this.modulesContentOverlay = modulesContentOverlay;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesMain = modulesMain;
    this.modulesOverlay = modulesOverlay;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesRoot = modulesRoot;
    this.modulesTop = modulesTop;
    this.snackbarsHolderPage = snackbarsHolderPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBasicTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBasicTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit the
    // parent; a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.page_basic_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBasicTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being searched for, so a break out of this block
    // reports that view and not an earlier one.
    missingId: {
      // The app bar is checked first, so a tree lacking both it and later views reports
      // main_appbar.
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

      id = R.id.modules_content_overlay;
      FrameLayout modulesContentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentOverlay == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      FrameLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_main;
      LinearLayout modulesMain = ViewBindings.findChildViewById(rootView, id);
      if (modulesMain == null) {
        break missingId;
      }

      id = R.id.modules_overlay;
      FrameLayout modulesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlay == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only below rootView, so
      // modulesRoot is the cast root, the same object as rootView.
      RelativeLayout modulesRoot = (RelativeLayout) rootView;

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.snackbars_holder_page;
      RecyclerView snackbarsHolderPage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarsHolderPage == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed; rootView fills both the private
      // root and modulesRoot.
      return new PageBasicTopBarBinding((RelativeLayout) rootView, mainAppbar, mainCollapsing,
          moduleMainScroll, modulesBottom, modulesContentOverlay, modulesContentSingle, modulesMain,
          modulesOverlay, modulesOverlayMenu, modulesRoot, modulesTop, snackbarsHolderPage);
    }
    // For example, with main_appbar and main_collapsing present but module_main_scroll absent, id
    // is R.id.module_main_scroll, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
