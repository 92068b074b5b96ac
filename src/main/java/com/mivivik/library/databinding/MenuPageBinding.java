/*
 * Binds the menu_page layout, a RelativeLayout root containing fourteen required views, among them
 * clipboard list widgets, menu entries, module containers and a SimpleNavigationBar. Each inflate
 * method inflates the layout and passes its root to bind. bind looks the fourteen views up in a
 * fixed order and throws a NullPointerException naming the first one missing. When all are
 * present, it builds a holder whose public fields are fixed for its lifetime, and getRoot returns
 * the RelativeLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class MenuPageBinding implements ViewBinding {
  /**
   * This holds the layout root passed to bind. It must be a RelativeLayout, because bind casts it
   * before constructing the holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuPageClipboardEmptyInfo;

  @NonNull
  public final RecyclerView menuPageClipboardList;

  @NonNull
  public final LinearLayout menuPageClipboardView;

  @NonNull
  public final TextView menuPageGoToClipboardView;

  @NonNull
  public final LinearLayout menuPageHelp;

  @NonNull
  public final TextView menuPageLoginAndRegister;

  @NonNull
  public final LinearLayout menuPageOrders;

  @NonNull
  public final LinearLayout menuPageShops;

  @NonNull
  public final TextView menuPageUser;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final NestedScrollView modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  /**
   * This field is typed as the app's own SimpleNavigationBar, so the layout must declare that
   * class for product_page_top_bar. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  private MenuPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuPageClipboardEmptyInfo,
      @NonNull RecyclerView menuPageClipboardList, @NonNull LinearLayout menuPageClipboardView,
      @NonNull TextView menuPageGoToClipboardView, @NonNull LinearLayout menuPageHelp,
      @NonNull TextView menuPageLoginAndRegister, @NonNull LinearLayout menuPageOrders,
      @NonNull LinearLayout menuPageShops, @NonNull TextView menuPageUser,
      @NonNull LinearLayout modulesBottom, @NonNull NestedScrollView modulesContentSingle,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.menuPageClipboardEmptyInfo = menuPageClipboardEmptyInfo;
    this.menuPageClipboardList = menuPageClipboardList;
    this.menuPageClipboardView = menuPageClipboardView;
    this.menuPageGoToClipboardView = menuPageGoToClipboardView;
    this.menuPageHelp = menuPageHelp;
    this.menuPageLoginAndRegister = menuPageLoginAndRegister;
    this.menuPageOrders = menuPageOrders;
    this.menuPageShops = menuPageShops;
    this.menuPageUser = menuPageUser;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container LayoutParams. Callers that know the
    // parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the menu root rather than the parent, so bind sees
    // the view it expects. parent still supplies LayoutParams. If attachToParent is true, parent
    // must be non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores its ID in id before the lookup, so a break leaves id pointing at the view
    // that failed. Because checks stop at the first miss, a layout lacking several views reports
    // only the earliest one in this sequence, starting with the clipboard empty-info text.
    missingId: {
      id = R.id.menu_page_clipboard_empty_info;
      TextView menuPageClipboardEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuPageClipboardEmptyInfo == null) {
        break missingId;
      }

      id = R.id.menu_page_clipboard_list;
      RecyclerView menuPageClipboardList = ViewBindings.findChildViewById(rootView, id);
      if (menuPageClipboardList == null) {
        break missingId;
      }

      id = R.id.menu_page_clipboard_view;
      LinearLayout menuPageClipboardView = ViewBindings.findChildViewById(rootView, id);
      if (menuPageClipboardView == null) {
        break missingId;
      }

      id = R.id.menu_page_go_to_clipboard_view;
      TextView menuPageGoToClipboardView = ViewBindings.findChildViewById(rootView, id);
      if (menuPageGoToClipboardView == null) {
        break missingId;
      }

      id = R.id.menu_page_help;
      LinearLayout menuPageHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuPageHelp == null) {
        break missingId;
      }

      id = R.id.menu_page_login_and_register;
      TextView menuPageLoginAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (menuPageLoginAndRegister == null) {
        break missingId;
      }

      id = R.id.menu_page_orders;
      LinearLayout menuPageOrders = ViewBindings.findChildViewById(rootView, id);
      if (menuPageOrders == null) {
        break missingId;
      }

      id = R.id.menu_page_shops;
      LinearLayout menuPageShops = ViewBindings.findChildViewById(rootView, id);
      if (menuPageShops == null) {
        break missingId;
      }

      id = R.id.menu_page_user;
      TextView menuPageUser = ViewBindings.findChildViewById(rootView, id);
      if (menuPageUser == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      // The declared types must match the layout. A view with this ID that is not a
      // NestedScrollView makes this assignment throw ClassCastException rather than taking the
      // missing-view path.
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
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups returned a view, so no field of the holder
      // is null.
      return new MenuPageBinding((RelativeLayout) rootView, menuPageClipboardEmptyInfo,
          menuPageClipboardList, menuPageClipboardView, menuPageGoToClipboardView, menuPageHelp,
          menuPageLoginAndRegister, menuPageOrders, menuPageShops, menuPageUser, modulesBottom,
          modulesContentSingle, modulesOverlayMenu, modulesTop, productPageTopBar);
    }
    // For example, if every view through menu_page_user is present but modules_bottom is absent,
    // the tenth check breaks with id set to R.id.modules_bottom. The message then ends with that
    // ID's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
