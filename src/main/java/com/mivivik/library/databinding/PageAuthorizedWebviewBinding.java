/*
 * Binds the views of the page_authorized_webview layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate methods create the tree, attach it to a parent only on request,
 * and delegate to bind. bind finds four required children in order, throwing on the first one
 * missing, and takes the root itself by casting.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Every field is set once by bind and is non-null for the life of the object.
 */
public final class PageAuthorizedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView dialogWebviewContainer;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final ConstraintLayout relativeLayout6;

  private PageAuthorizedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView dialogWebviewContainer, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull ConstraintLayout relativeLayout6) {
    this.rootView = rootView;
    this.dialogWebviewContainer = dialogWebviewContainer;
    this.modulesBottom = modulesBottom;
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
  public static PageAuthorizedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthorizedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to addView; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_authorized_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuthorizedWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a break leaves this block, id keeps the id of the failed lookup, which the message
    // below reports.
    missingId: {
      id = R.id.dialog_webview_container;
      WebView dialogWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebviewContainer == null) {
        break missingId;
      }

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

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The root gets no lookup, because findChildViewById only searches below the root, so it
      // would never match the root's own id. relativeLayout6 and the rootView field are therefore
      // the same object.
      ConstraintLayout relativeLayout6 = (ConstraintLayout) rootView;

      return new PageAuthorizedWebviewBinding((ConstraintLayout) rootView, dialogWebviewContainer,
          modulesBottom, modulesOverlayMenu, productPageTopBar, relativeLayout6);
    }
    // For example, a missing modules_bottom leaves id at R.id.modules_bottom, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
