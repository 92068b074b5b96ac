/*
 * Binds the dialog_webview layout: a RelativeLayout root holding a WebView, a LinearLayout and the
 * project's SimpleNavigationBar. inflate leads to bind, which looks up dialog_webview_container,
 * modules_bottom and product_page_top_bar in that order. bind stops at the first missing view and
 * names it in the NullPointerException it throws. The binding only holds these references and does
 * not configure the WebView or the bar.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView dialogWebviewContainer;

  @NonNull
  public final LinearLayout modulesBottom;

  /**
   * If a view has this id but is not a SimpleNavigationBar, the assignment in bind throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * This constructor is private and is reached only from bind once all three lookups have returned
   * views.
   */
  private DialogWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView dialogWebviewContainer, @NonNull LinearLayout modulesBottom,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.dialogWebviewContainer = dialogWebviewContainer;
    this.modulesBottom = modulesBottom;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself, which bind requires;
    // attaching happens on the next lines only if asked.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both modules_bottom and
    // product_page_top_bar are absent, only modules_bottom is named, because the block exits at
    // the first miss.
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

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The root cast runs last, so a non-RelativeLayout root throws ClassCastException only after
      // all three children are found.
      return new DialogWebviewBinding((RelativeLayout) rootView, dialogWebviewContainer,
          modulesBottom, productPageTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
