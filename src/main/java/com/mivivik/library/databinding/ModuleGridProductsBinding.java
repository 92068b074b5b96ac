/*
 * Exposes the views of the module_grid_products layout through public final fields: a divider
 * View, a header sub-binding, two RecyclerViews, a TextView, a RelativeLayout and an ImageButton,
 * all under a RelativeLayout root. Instances come only from bind, which is reached directly or
 * through either inflate overload. bind checks all seven children in field order and throws a
 * NullPointerException naming the first absent id. Each child is searched from the root by its own
 * id, so a view nested inside pageFilterBar is still found directly.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleGridProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Wraps the l_headers view through IncludeModuleHeaderBinding.bind, which runs inside this
   * class's bind before the remaining lookups.
   */
  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final RecyclerView modGridContent;

  @NonNull
  public final TextView moduleGridProductsNoProducts;

  @NonNull
  public final RelativeLayout pageFilterBar;

  @NonNull
  public final RecyclerView pageFilters;

  @NonNull
  public final ImageButton pageSortSpinner;

  private ModuleGridProductsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull IncludeModuleHeaderBinding lHeaders, @NonNull RecyclerView modGridContent,
      @NonNull TextView moduleGridProductsNoProducts, @NonNull RelativeLayout pageFilterBar,
      @NonNull RecyclerView pageFilters, @NonNull ImageButton pageSortSpinner) {
    this.rootView = rootView;
    this.divider = divider;
    this.lHeaders = lHeaders;
    this.modGridContent = modGridContent;
    this.moduleGridProductsNoProducts = moduleGridProductsNoProducts;
    this.pageFilterBar = pageFilterBar;
    this.pageFilters = pageFilters;
    this.pageSortSpinner = pageSortSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_grid_products, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The root is added only after
    // inflation, so the returned binding still wraps the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridProductsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id at the lookup that failed. For example, if the divider and header are
    // found but page_filters is missing, id is R.id.page_filters and the message ends with that
    // view's full resource name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.mod_grid_content;
      RecyclerView modGridContent = ViewBindings.findChildViewById(rootView, id);
      if (modGridContent == null) {
        break missingId;
      }

      id = R.id.module_grid_products_no_products;
      TextView moduleGridProductsNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (moduleGridProductsNoProducts == null) {
        break missingId;
      }

      id = R.id.page_filter_bar;
      RelativeLayout pageFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBar == null) {
        break missingId;
      }

      id = R.id.page_filters;
      RecyclerView pageFilters = ViewBindings.findChildViewById(rootView, id);
      if (pageFilters == null) {
        break missingId;
      }

      id = R.id.page_sort_spinner;
      ImageButton pageSortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pageSortSpinner == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. With any other type it
      // throws ClassCastException, but only after all seven lookups have succeeded.
      return new ModuleGridProductsBinding((RelativeLayout) rootView, divider, binding_lHeaders,
          modGridContent, moduleGridProductsNoProducts, pageFilterBar, pageFilters, pageSortSpinner
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
