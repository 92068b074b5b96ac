/*
 * Binds the views of the page_basic layout to typed final fields, one per id, rooted in a
 * RelativeLayout. inflate creates the view tree, leaves attaching to an explicit addView when
 * asked, and passes the root to bind. bind checks each required child in a fixed order and throws
 * on the first one it cannot find. Only after all of them are found does it build the object
 * through the private constructor, which simply stores them.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Because bind is the only way in, every public field points into one inflated page_basic tree and
 * none is null.
 */
public final class PageBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView moduleMainScroll;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesContentOverlay;

  @NonNull
  public final FrameLayout modulesContentSingle;

  @NonNull
  public final CoordinatorLayout modulesCoordinator;

  @NonNull
  public final LinearLayout modulesMain;

  @NonNull
  public final FrameLayout modulesOverlay;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout modulesRoot;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final RecyclerView snackbarsHolderPage;

  private PageBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView moduleMainScroll, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesContentOverlay, @NonNull FrameLayout modulesContentSingle,
      @NonNull CoordinatorLayout modulesCoordinator, @NonNull LinearLayout modulesMain,
      @NonNull FrameLayout modulesOverlay, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull RelativeLayout modulesRoot, @NonNull LinearLayout modulesTop,
      @NonNull RecyclerView snackbarsHolderPage) {
    this.rootView = rootView;
    this.moduleMainScroll = moduleMainScroll;
    this.modulesBottom = modulesBottom;
    this.modulesContentOverlay = modulesContentOverlay;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesCoordinator = modulesCoordinator;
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
  public static PageBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.page_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies exactly the first missing
    // view; the order of the steps decides which one is reported when several are missing.
    missingId: {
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

      id = R.id.modules_coordinator;
      CoordinatorLayout modulesCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (modulesCoordinator == null) {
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

      // modulesRoot is taken by casting rather than looked up, because findChildViewById searches
      // only the descendants of rootView and cannot return the root itself.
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

      // rootView is passed twice, once as the private root and once as modulesRoot.
      return new PageBasicBinding((RelativeLayout) rootView, moduleMainScroll, modulesBottom,
          modulesContentOverlay, modulesContentSingle, modulesCoordinator, modulesMain,
          modulesOverlay, modulesOverlayMenu, modulesRoot, modulesTop, snackbarsHolderPage);
    }
    // For example, if snackbars_holder_page is absent, every earlier lookup succeeded and id still
    // holds R.id.snackbars_holder_page, so the message names that resource in
    // package:id/snackbars_holder_page form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
