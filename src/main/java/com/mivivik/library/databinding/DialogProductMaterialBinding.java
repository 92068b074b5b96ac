/*
 * Binds the product material dialog layout, a LinearLayout root with a top navigation bar, a
 * ConstraintLayout container and a WebView, to typed final fields. inflate builds the tree from
 * R.layout.dialog_product_material and hands the root to bind, which requires all three ids in
 * order. The WebView's id is dialog_product_description_content, the same id the description
 * dialog binding uses; lookups run within one tree, so the two bindings do not interfere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the shared id dialog_product_description_content, not this layout's
   * name.
   */
  @NonNull
  public final WebView dialogProductDescriptionContent;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final ConstraintLayout webviewContainer;

  private DialogProductMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull WebView dialogProductDescriptionContent,
      @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.dialogProductDescriptionContent = dialogProductDescriptionContent;
    this.productPageTopBar = productPageTopBar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root, not the parent, so bind's LinearLayout
    // cast holds; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_product_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the WebView id is present but product_page_top_bar is not, id equals
    // R.id.product_page_top_bar at the break and webview_container is never looked up.
    missingId: {
      id = R.id.dialog_product_description_content;
      WebView dialogProductDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogProductDescriptionContent == null) {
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

      // Reached only when all three views exist; the cast requires the root to be a LinearLayout
      // or a subclass.
      return new DialogProductMaterialBinding((LinearLayout) rootView,
          dialogProductDescriptionContent, productPageTopBar, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
