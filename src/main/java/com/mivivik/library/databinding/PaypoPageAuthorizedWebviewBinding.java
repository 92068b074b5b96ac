/*
 * Gives typed references to a WebView, an overlay FrameLayout and a SimpleNavigationBar inside the
 * paypo_page_authorized_webview layout. Both inflate variants inflate the layout and pass its root
 * to bind. bind looks up the three child ids in order and throws, naming the first one that is
 * missing. The root must be a ConstraintLayout, and it is exposed both through getRoot and through
 * the relativeLayout6 field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PaypoPageAuthorizedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stored: nothing in this class loads a page into the WebView or changes its settings.
   */
  @NonNull
  public final WebView dialogWebviewContainer;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Always the same object as the root, because bind fills this field from rootView itself and
   * never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout6;

  private PaypoPageAuthorizedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView dialogWebviewContainer, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull ConstraintLayout relativeLayout6) {
    this.rootView = rootView;
    this.dialogWebviewContainer = dialogWebviewContainer;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.productPageTopBar = productPageTopBar;
    this.relativeLayout6 = relativeLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypoPageAuthorizedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypoPageAuthorizedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paypo_page_authorized_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypoPageAuthorizedWebviewBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Only the three child ids below are looked up; the root needs no lookup, because its own view
    // is used as relativeLayout6.
    missingId: {
      id = R.id.dialog_webview_container;
      WebView dialogWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebviewContainer == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The id is not reassigned here, and this cast cannot return null, so it can never cause a
      // break out of the block.
      ConstraintLayout relativeLayout6 = (ConstraintLayout) rootView;

      // The root is cast twice, once for the root and once, above, for relativeLayout6; both casts
      // give the same reference.
      return new PaypoPageAuthorizedWebviewBinding((ConstraintLayout) rootView,
          dialogWebviewContainer, modulesOverlayMenu, productPageTopBar, relativeLayout6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
