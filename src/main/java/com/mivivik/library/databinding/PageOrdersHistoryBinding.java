/*
 * Gives the order-history list screen typed access to its views: the list, a progress bar, a
 * no-history text view, the top bar and two module containers. inflate builds
 * R.layout.page_orders_history and passes the root to bind. bind finds six children in order and
 * wraps them, together with the root, in an object whose fields are final. The first missing id
 * stops bind with a NullPointerException that names it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final TextView pageOrderHistoryTxtNoHistory;

  @NonNull
  public final ProgressBar pageOrdersHistoryProgressBar;

  @NonNull
  public final RecyclerView pageOrdersHistoryRecycler;

  @NonNull
  public final SimpleNavigationBar pageOrdersHistoryTopBar;

  /**
   * Refers to the same object as the root, not to a separate child, because bind assigns the cast
   * root to this field.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  private PageOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull TextView pageOrderHistoryTxtNoHistory,
      @NonNull ProgressBar pageOrdersHistoryProgressBar,
      @NonNull RecyclerView pageOrdersHistoryRecycler,
      @NonNull SimpleNavigationBar pageOrdersHistoryTopBar,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.pageOrderHistoryTxtNoHistory = pageOrderHistoryTxtNoHistory;
    this.pageOrdersHistoryProgressBar = pageOrdersHistoryProgressBar;
    this.pageOrdersHistoryRecycler = pageOrdersHistoryRecycler;
    this.pageOrdersHistoryTopBar = pageOrdersHistoryTopBar;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout parameters; attachment happens
    // afterwards, so the returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.page_orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrdersHistoryBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // Six lookups run in order, each setting id first, so a break leaves the first missing id for
    // the message below; relativeLayout2 takes no part in this check.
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

      id = R.id.page_order_history_txt_no_history;
      TextView pageOrderHistoryTxtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderHistoryTxtNoHistory == null) {
        break missingId;
      }

      id = R.id.page_orders_history_progress_bar;
      ProgressBar pageOrdersHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.page_orders_history_recycler;
      RecyclerView pageOrdersHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.page_orders_history_top_bar;
      SimpleNavigationBar pageOrdersHistoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrdersHistoryTopBar == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it can never be missing, but a root
      // that is not a ConstraintLayout throws ClassCastException on this cast.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      return new PageOrdersHistoryBinding((ConstraintLayout) rootView, modulesBottom,
          modulesOverlayMenu, pageOrderHistoryTxtNoHistory, pageOrdersHistoryProgressBar,
          pageOrdersHistoryRecycler, pageOrdersHistoryTopBar, relativeLayout2);
    }
    // If only page_orders_history_recycler is absent, the first four lookups succeed, id holds
    // that id when the fifth fails, and the message ends with id/page_orders_history_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
