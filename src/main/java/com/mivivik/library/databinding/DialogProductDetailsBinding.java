/*
 * Binds the product details dialog layout, a LinearLayout root with a top navigation bar and a
 * LinearLayout container, to two typed fields. inflate creates the tree from
 * R.layout.dialog_product_details and hands the root to bind, which requires both ids before
 * constructing the instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lDtlsContainer;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  private DialogProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lDtlsContainer, @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.lDtlsContainer = lDtlsContainer;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than the parent, which bind's
    // LinearLayout cast needs; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two lookups: if l_dtls_container is absent, product_page_top_bar is never tried, so the
    // message names only the first missing view.
    missingId: {
      id = R.id.l_dtls_container;
      LinearLayout lDtlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lDtlsContainer == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout or a subclass.
      return new DialogProductDetailsBinding((LinearLayout) rootView, lDtlsContainer,
          productPageTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
