/*
 * Holds typed references to the views of the page_clipboard layout, so callers can use them
 * without calling findViewById themselves. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * with one constructor call or throws on the first id it cannot find. The root is stored privately
 * and returned by getRoot as a RelativeLayout, and every other view is a public final field set
 * once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageClipboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout before it reaches this field.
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
  public final Button pageClipboardAddAll;

  @NonNull
  public final LinearLayout pageClipboardBottomBar;

  @NonNull
  public final Button pageClipboardClear;

  @NonNull
  public final TextView pageClipboardNoItems;

  @NonNull
  public final FrameLayout pageClipboardProgressBar;

  @NonNull
  public final RecyclerView pageClipboardRecycler;

  @NonNull
  public final SimpleNavigationBar pageSearchTopBar;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view; this keeps every field non-null for the life of the binding.
   */
  private PageClipboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageClipboardAddAll,
      @NonNull LinearLayout pageClipboardBottomBar, @NonNull Button pageClipboardClear,
      @NonNull TextView pageClipboardNoItems, @NonNull FrameLayout pageClipboardProgressBar,
      @NonNull RecyclerView pageClipboardRecycler, @NonNull SimpleNavigationBar pageSearchTopBar) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageClipboardAddAll = pageClipboardAddAll;
    this.pageClipboardBottomBar = pageClipboardBottomBar;
    this.pageClipboardClear = pageClipboardClear;
    this.pageClipboardNoItems = pageClipboardNoItems;
    this.pageClipboardProgressBar = pageClipboardProgressBar;
    this.pageClipboardRecycler = pageClipboardRecycler;
    this.pageSearchTopBar = pageSearchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root has no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so that the layout's own root comes back instead of the
    // parent, while a non-null parent still supplies layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.page_clipboard, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageClipboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one; a single null breaks out of this block
    // straight to the error path after it, so the constructor is never reached with a missing
    // view.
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

      id = R.id.page_clipboard_add_all;
      Button pageClipboardAddAll = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardAddAll == null) {
        break missingId;
      }

      id = R.id.page_clipboard_bottom_bar;
      LinearLayout pageClipboardBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardBottomBar == null) {
        break missingId;
      }

      id = R.id.page_clipboard_clear;
      Button pageClipboardClear = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardClear == null) {
        break missingId;
      }

      id = R.id.page_clipboard_no_items;
      TextView pageClipboardNoItems = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardNoItems == null) {
        break missingId;
      }

      id = R.id.page_clipboard_progress_bar;
      FrameLayout pageClipboardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardProgressBar == null) {
        break missingId;
      }

      id = R.id.page_clipboard_recycler;
      RecyclerView pageClipboardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageClipboardRecycler == null) {
        break missingId;
      }

      id = R.id.page_search_top_bar;
      SimpleNavigationBar pageSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTopBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new PageClipboardBinding((RelativeLayout) rootView, modulesBottom, modulesOverlayMenu,
          modulesTop, pageClipboardAddAll, pageClipboardBottomBar, pageClipboardClear,
          pageClipboardNoItems, pageClipboardProgressBar, pageClipboardRecycler, pageSearchTopBar);
    }
    // getResourceName turns the numeric id into its full resource name. Because the lookups run in
    // the order above, a layout missing both modules_bottom and page_clipboard_clear reports only
    // modules_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
