/*
 * Binds the page_delivery_points_map layout: a ConstraintLayout root holding an exit-button frame,
 * an included map layout, a top container, an order progress view and a navigation bar. The map is
 * found as a plain View and wrapped in its own MapViewBinding, so callers reach its children
 * through a nested binding. bind resolves the five ids in order and throws on the first missing
 * one. Both inflate overloads only create the tree and delegate to bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.OrderProgressView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageDeliveryPointsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemMapPreviewExitMapBtn;

  /**
   * A nested binding, not a View: the included map layout's own children are resolved by
   * MapViewBinding.bind and reached through this object.
   */
  @NonNull
  public final MapViewBinding itemMapPreviewMapview;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final OrderProgressView pageOrderDeliveryProgress;

  @NonNull
  public final SimpleNavigationBar pageOrderDeliveryTopBar;

  private PageDeliveryPointsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemMapPreviewExitMapBtn, @NonNull MapViewBinding itemMapPreviewMapview,
      @NonNull LinearLayout modulesTop, @NonNull OrderProgressView pageOrderDeliveryProgress,
      @NonNull SimpleNavigationBar pageOrderDeliveryTopBar) {
    this.rootView = rootView;
    this.itemMapPreviewExitMapBtn = itemMapPreviewExitMapBtn;
    this.itemMapPreviewMapview = itemMapPreviewMapview;
    this.modulesTop = modulesTop;
    this.pageOrderDeliveryProgress = pageOrderDeliveryProgress;
    this.pageOrderDeliveryTopBar = pageOrderDeliveryTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeliveryPointsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeliveryPointsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so the layout root is returned; a non-null parent still supplies
    // layout params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.page_delivery_points_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeliveryPointsMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_map_preview_exit_map_btn;
      FrameLayout itemMapPreviewExitMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPreviewExitMapBtn == null) {
        break missingId;
      }

      id = R.id.item_map_preview_mapview;
      // Fetched as a generic View because this id marks the root of the included layout; its typed
      // children come from the nested bind below.
      View itemMapPreviewMapview = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPreviewMapview == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a problem inside the map layout is raised from
      // MapViewBinding.bind before modules_top and the later ids are even checked.
      MapViewBinding binditemMapPreviewMapview = MapViewBinding.bind(itemMapPreviewMapview);

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_progress;
      OrderProgressView pageOrderDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.page_order_delivery_top_bar;
      SimpleNavigationBar pageOrderDeliveryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderDeliveryTopBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PageDeliveryPointsMapBinding((ConstraintLayout) rootView, itemMapPreviewExitMapBtn,
          binditemMapPreviewMapview, modulesTop, pageOrderDeliveryProgress,
          pageOrderDeliveryTopBar);
    }
    // id holds the last id tried, which is the one that failed, so if only
    // page_order_delivery_progress is missing, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
