/*
 * Binds the page_help layout, whose root is a RelativeLayout, to four typed views found beneath
 * it: a bottom LinearLayout, an overlay FrameLayout, a RecyclerView and a SimpleNavigationBar.
 * inflate passes the new tree to bind, which looks up each id in turn, throws naming the first one
 * absent, and otherwise builds the object through the private constructor.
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

public final class PageHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  /**
   * No adapter is set by this class; rows appear only after the caller supplies one.
   */
  @NonNull
  public final RecyclerView pageHelpRecycler;

  @NonNull
  public final SimpleNavigationBar pageHelpTopBar;

  private PageHelpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull RecyclerView pageHelpRecycler,
      @NonNull SimpleNavigationBar pageHelpTopBar) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.pageHelpRecycler = pageHelpRecycler;
    this.pageHelpTopBar = pageHelpTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root rather than the
    // parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.page_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The two modules_ ids lack the page_help prefix but are still required; if either is
      // absent, bind throws even when the recycler and top bar exist.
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

      id = R.id.page_help_recycler;
      RecyclerView pageHelpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageHelpRecycler == null) {
        break missingId;
      }

      id = R.id.page_help_top_bar;
      SimpleNavigationBar pageHelpTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageHelpTopBar == null) {
        break missingId;
      }

      // The root's type is checked only here, after all four lookups; a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new PageHelpBinding((RelativeLayout) rootView, modulesBottom, modulesOverlayMenu,
          pageHelpRecycler, pageHelpTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
