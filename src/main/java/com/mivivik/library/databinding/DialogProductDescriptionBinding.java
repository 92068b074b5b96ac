/*
 * Binds the product description dialog layout to typed final fields: a ConstraintLayout root with
 * a top navigation bar, a NestedScrollView, a ConstraintLayout container, a WebView and a
 * TextView. inflate creates the tree from R.layout.dialog_product_description and hands the root
 * to bind, which checks the five required ids in order and throws on the first that is absent
 * before building the instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductDescriptionBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The WebView is only looked up here; loading anything into it is left to the holder of the
   * binding.
   */
  @NonNull
  public final WebView dialogProductDescriptionContent;

  @NonNull
  public final TextView dialogProductDescriptionSku;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final ConstraintLayout webviewContainer;

  private DialogProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView dialogProductDescriptionContent,
      @NonNull TextView dialogProductDescriptionSku, @NonNull NestedScrollView nestedScrollview,
      @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.dialogProductDescriptionContent = dialogProductDescriptionContent;
    this.dialogProductDescriptionSku = dialogProductDescriptionSku;
    this.nestedScrollview = nestedScrollview;
    this.productPageTopBar = productPageTopBar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root even when attaching, which bind's
    // ConstraintLayout cast depends on; attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_product_description, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only webview_container is absent, the first four lookups succeed and id is
    // R.id.webview_container when the exception is built.
    missingId: {
      id = R.id.dialog_product_description_content;
      WebView dialogProductDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogProductDescriptionContent == null) {
        break missingId;
      }

      id = R.id.dialog_product_description_sku;
      TextView dialogProductDescriptionSku = ViewBindings.findChildViewById(rootView, id);
      if (dialogProductDescriptionSku == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.webview_container;
      ConstraintLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast needs the root to be a ConstraintLayout
      // or a subclass.
      return new DialogProductDescriptionBinding((ConstraintLayout) rootView,
          dialogProductDescriptionContent, dialogProductDescriptionSku, nestedScrollview,
          productPageTopBar, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
