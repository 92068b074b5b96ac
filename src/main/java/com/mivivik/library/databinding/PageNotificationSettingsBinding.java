/*
 * Binds the page_notification_settings layout, exposing its ten child views (an image, a switch, a
 * progress bar, two plain separator views, a navigation bar and four containers) as typed public
 * fields. Either inflate overload builds the tree and passes its root to bind. bind resolves the
 * ids in a fixed order and constructs the binding only once all ten are present; otherwise it
 * throws a NullPointerException that names the first missing id. getRoot then returns the same
 * RelativeLayout that bind was given.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageNotificationSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final RelativeLayout modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for separatorTop.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * Reachable only through bind, so every argument has already been found non-null.
   */
  private PageNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bell, @NonNull LinearLayout modulesBottom,
      @NonNull RelativeLayout modulesContentSingle, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull ProgressBar progressBar, @NonNull View separatorBottom, @NonNull View separatorTop,
      @NonNull SwitchCompat switchNotifications) {
    this.rootView = rootView;
    this.bell = bell;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.productPageTopBar = productPageTopBar;
    this.progressBar = progressBar;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.switchNotifications = switchNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root instead of the parent. A given
    // parent only lends layout params until addView attaches the root, which is why attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the block with id set to the view that was not found; falling through to the
    // return inside the block is the only way to skip the throw below.
    missingId: {
      id = R.id.bell;
      // The result is assigned to ImageView, so if the view under this id is some other class, the
      // implicit cast throws ClassCastException instead of breaking out.
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      RelativeLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      // A plain View target never fails the cast; only a missing id stops the bind here.
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of rootView fails if the layout's
      // top view is not a RelativeLayout.
      return new PageNotificationSettingsBinding((RelativeLayout) rootView, bell, modulesBottom,
          modulesContentSingle, modulesOverlayMenu, modulesTop, productPageTopBar, progressBar,
          separatorBottom, separatorTop, switchNotifications);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing switch yields
    // "Missing required view with ID: <package>:id/switch_notifications".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
